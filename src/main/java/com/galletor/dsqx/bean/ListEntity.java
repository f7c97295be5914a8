package com.galletor.dsqx.bean;

/**
 * A parsed page of list items.
 */
public interface ListEntity<T> {
}
