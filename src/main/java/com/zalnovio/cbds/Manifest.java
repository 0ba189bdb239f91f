package com.zalnovio.cbds;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Name is the application id followed by .permission.JPUSH_MESSAGE.
     */
    public static final String JPUSH_MESSAGE = "com.zalnovio.cbds.permission.JPUSH_MESSAGE";
  }
}
