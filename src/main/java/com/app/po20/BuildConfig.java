package com.app.po20;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bratezo.heartbeat.pulse.launchertheme";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "heartbeatpulse";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "3.7";
  public static final String KEY = "YOUR_KEY";
}
