package com.velrato.core_network;

public final class BuildConfig {
}
