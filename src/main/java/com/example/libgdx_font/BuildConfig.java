package com.example.libgdx_font;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
