/*
 * Container for two empty Dagger modules linked to the view model: one installed in the view-model
 * component, one in the singleton component. Neither provides anything.
 */
package com.velrato.feature_buy_mobile_data.plan_type_select.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PlanTypeSelectViewModel.class
)
public final class PlanTypeSelectViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
