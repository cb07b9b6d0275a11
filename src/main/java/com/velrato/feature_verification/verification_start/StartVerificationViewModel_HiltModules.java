/*
 * Groups two Dagger modules for the view model, one installed in ViewModelComponent and one in
 * ActivityRetainedComponent.
 */
package com.velrato.feature_verification.verification_start;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = StartVerificationViewModel.class
)
public final class StartVerificationViewModel_HiltModules {
  /**
   * The body is empty, so this module declares no bindings here.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
