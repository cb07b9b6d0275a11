package com.velrato.feature_second_phone;

public final class BuildConfig {
}
