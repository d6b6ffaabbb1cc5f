package com.branebex.isdrm.sales;

/**
 * Build constants, written by hand since this build has no Gradle to generate them.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.branebex.isdrm.sales";
    public static final String FLAVOR = "staging";
    // Every request the app makes goes to this server, keeping its path and query.
    public static final String SERVER_URL = "http://127.0.0.1:8086/";
}
