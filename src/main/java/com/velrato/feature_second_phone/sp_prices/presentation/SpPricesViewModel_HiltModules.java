/*
 * Holder for two Dagger modules installed in ActivityRetainedComponent, both declared with no
 * bindings in their bodies.
 */
package com.velrato.feature_second_phone.sp_prices.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SpPricesViewModel.class
)
public final class SpPricesViewModel_HiltModules {
  /**
   * Abstract and empty, so it contributes no bindings of its own.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Final and empty; KeyModule_ProvideFactory supplies the value tied to this module.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
