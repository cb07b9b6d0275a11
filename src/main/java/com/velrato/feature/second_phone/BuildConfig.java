package com.velrato.feature.second_phone;

public final class BuildConfig {
}
