/*
 * Holds two empty Dagger modules tied to the view model, one installed in the view-model component
 * and one in the singleton component. Neither declares any binding or provision.
 */
package com.velrato.feature_buy_mobile_data.plan_type_region;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = RegionsViewModel.class
)
public final class RegionsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
