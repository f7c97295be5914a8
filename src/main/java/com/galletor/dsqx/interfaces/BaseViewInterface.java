/*
 * Declares two setup hooks, initView and initData, for implementing classes.
 */
package com.galletor.dsqx.interfaces;

public interface BaseViewInterface {
    void initView();

    void initData();
}
