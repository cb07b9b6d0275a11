package com.velrato.feature_second_phone_call;

public final class BuildConfig {
}
