package com.velrato.feature_subscription;

public final class BuildConfig {
  public BuildConfig() { }
}
