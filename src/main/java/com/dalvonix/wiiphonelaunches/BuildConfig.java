package com.dalvonix.wiiphonelaunches;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.wiiphonelaunches";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "5.2.3";
    public static final int VERSION_CODE = 294;
}
