package com.velrato.app;

public final class BuildConfig {
}
