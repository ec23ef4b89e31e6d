package com.lorladex.sample.buttonclicker;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
