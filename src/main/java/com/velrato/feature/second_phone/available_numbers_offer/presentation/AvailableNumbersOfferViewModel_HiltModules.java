/*
 * Groups two empty Dagger modules tied to AvailableNumbersOfferViewModel, one installed in the
 * activity-retained component and one in the view-model component. Neither module declares a
 * binding, so installing them adds nothing to either graph.
 */
package com.velrato.feature.second_phone.available_numbers_offer.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AvailableNumbersOfferViewModel.class
)
public final class AvailableNumbersOfferViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
