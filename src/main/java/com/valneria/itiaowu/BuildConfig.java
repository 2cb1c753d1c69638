package com.valneria.itiaowu;

/** What the Android build generates for the app: its build type (this build is a debug one). */
public final class BuildConfig {
    public static final String BUILD_TYPE = "debug";
}
