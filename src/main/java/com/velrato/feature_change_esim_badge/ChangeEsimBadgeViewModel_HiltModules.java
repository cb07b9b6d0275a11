/*
 * Holds the two Hilt modules tied to ChangeEsimBadgeViewModel. KeyModule is installed in the view
 * model component and BindsModule in the activity-retained component, and both declare no
 * bindings.
 */
package com.velrato.feature_change_esim_badge;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChangeEsimBadgeViewModel.class
)
public final class ChangeEsimBadgeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
