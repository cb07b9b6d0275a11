package com.velrato.lib_android_base;

public final class BuildConfig {
}
