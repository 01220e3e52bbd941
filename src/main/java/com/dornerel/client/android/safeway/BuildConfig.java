package com.dornerel.client.android.safeway;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
