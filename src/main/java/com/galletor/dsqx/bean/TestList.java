package com.galletor.dsqx.bean;

/**
 * Placeholder list item.
 */
public class TestList extends Entity {
}
