package com.lorladex.moa;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
