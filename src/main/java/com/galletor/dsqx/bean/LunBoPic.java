package com.galletor.dsqx.bean;

/**
 * A carousel picture. No fields here, see Entity.
 */
public abstract class LunBoPic extends Entity {

    public abstract String getPicUrl();

    public abstract String getPicTitle();
}
