/*
 * Nests two Dagger modules, each installed in SingletonComponent, and neither one declares any
 * method or binding in this code.
 */
package com.velrato.feature.second_phone.supported_platforms.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holds the Hilt modules for {@link SupportedPlatformsViewModel}.
 */
@OriginatingElement(
    topLevelClass = SupportedPlatformsViewModel.class
)
public final class SupportedPlatformsViewModel_HiltModules {
  /**
   * Abstract, so it is never instantiated as a module object.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
