package com.velrato.feature_payment;

public final class BuildConfig {
}
