package com.selrivia.mcq_malayalam.ui;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
