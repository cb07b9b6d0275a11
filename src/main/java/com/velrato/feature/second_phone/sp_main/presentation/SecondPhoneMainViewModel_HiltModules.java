/*
 * Nests two Dagger modules, each installed in SingletonComponent, and neither declares any method
 * or binding in this code.
 */
package com.velrato.feature.second_phone.sp_main.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holds the Hilt modules for {@link SecondPhoneMainViewModel}.
 */
@OriginatingElement(
    topLevelClass = SecondPhoneMainViewModel.class
)
public final class SecondPhoneMainViewModel_HiltModules {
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
