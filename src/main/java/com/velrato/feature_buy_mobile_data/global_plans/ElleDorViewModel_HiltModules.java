/*
 * Groups two empty Dagger modules tied by OriginatingElement to ElleDorViewModel; neither
 * module declares a binding or provider method.
 */
package com.velrato.feature_buy_mobile_data.global_plans;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ElleDorViewModel.class
)
public final class ElleDorViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, while KeyModule below goes into ActivityRetainedComponent, so
   * the two modules sit in different components.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
