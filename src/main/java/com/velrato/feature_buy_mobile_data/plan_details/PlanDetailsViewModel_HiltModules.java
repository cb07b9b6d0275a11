/*
 * Groups two empty Dagger modules tied by OriginatingElement to PlanDetailsViewModel; neither
 * module declares any binding or provider method.
 */
package com.velrato.feature_buy_mobile_data.plan_details;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PlanDetailsViewModel.class
)
public final class PlanDetailsViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, whereas KeyModule below goes into ActivityRetainedComponent,
   * placing them in different components.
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
