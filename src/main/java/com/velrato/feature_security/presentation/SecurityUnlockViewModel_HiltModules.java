/*
 * Hilt modules for SecurityUnlockViewModel: BindsModule is installed in ViewModelComponent,
 * KeyModule in ActivityRetainedComponent.
 */
package com.velrato.feature_security.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SecurityUnlockViewModel.class
)
public final class SecurityUnlockViewModel_HiltModules {
  /**
   * Neither nested module declares anything, so they contribute no bindings to their components.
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
