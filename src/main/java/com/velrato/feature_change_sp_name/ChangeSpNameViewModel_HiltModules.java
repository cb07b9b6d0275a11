/*
 * Holds the two Hilt modules tied to ChangeSpNameViewModel. KeyModule is installed in the view
 * model component and BindsModule in the activity-retained component, and neither declares any
 * binding.
 */
package com.velrato.feature_change_sp_name;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChangeSpNameViewModel.class
)
public final class ChangeSpNameViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
