package com.talvedex.coccoc;

public final class BuildConfig {

    public static final boolean DEBUG = Boolean.parseBoolean(null);
}
