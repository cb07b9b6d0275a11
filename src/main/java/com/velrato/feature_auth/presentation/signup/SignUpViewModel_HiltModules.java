/*
 * Holds the two Hilt modules linked to SignUpViewModel through OriginatingElement: an empty
 * bindings module installed in ViewModelComponent and an empty key module installed in
 * ActivityRetainedComponent.
 */
package com.velrato.feature_auth.presentation.signup;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SignUpViewModel.class
)
public final class SignUpViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
