/*
 * Groups two empty Hilt modules tied to FirstChoiceViewModel, one installed in the view-model
 * component and one in the activity-retained component; neither declares any binding or provider.
 */
package com.velrato.feature_onboarding.first_choice;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * This class aggregates Hilt modules.
 */
@OriginatingElement(
    topLevelClass = FirstChoiceViewModel.class
)
public final class FirstChoiceViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
  }
}
