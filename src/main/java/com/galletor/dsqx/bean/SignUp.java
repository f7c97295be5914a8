package com.galletor.dsqx.bean;

/**
 * Contribution (credit) record.
 */
public class SignUp extends Entity {
}
