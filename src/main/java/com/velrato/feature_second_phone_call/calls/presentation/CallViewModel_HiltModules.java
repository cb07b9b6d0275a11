/*
 * Groups the two Hilt modules tied to CallViewModel: one installed in the view model component,
 * the other in the activity-retained component. Both are empty and declare no bindings.
 */
package com.velrato.feature_second_phone_call.calls.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CallViewModel.class
)
public final class CallViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
