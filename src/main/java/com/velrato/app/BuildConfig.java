package com.velrato.app;

public final class BuildConfig {
  /**
   * The product flavor of this build. The launcher activity shows its navigation (not the
   * Compose-only screen) for the "nature" and "nature3" flavors; this build is "nature".
   */
  public static final String FLAVOR = "nature";
}
