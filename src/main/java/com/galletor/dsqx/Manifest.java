/*
 * Holds the custom JPush message permission name as a constant.
 */
package com.galletor.dsqx;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.galletor.dsqx.permission.JPUSH_MESSAGE";
  }
}
