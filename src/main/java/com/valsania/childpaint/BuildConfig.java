package com.valsania.childpaint;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
