package com.elnero.xl.mars;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
