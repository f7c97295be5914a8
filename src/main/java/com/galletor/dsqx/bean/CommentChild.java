package com.galletor.dsqx.bean;

/**
 * One comment under an OtherCustoms item.
 */
public class CommentChild extends Entity {
}
