/*
 * Wrapper for two Dagger modules installed in ActivityRetainedComponent, neither of which declares
 * any bindings in its body.
 */
package com.velrato.feature_second_phone.sp_states.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SecondPhoneStatesViewModel.class
)
public final class SecondPhoneStatesViewModel_HiltModules {
  /**
   * Abstract with an empty body, so it adds no bindings itself.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Final with an empty body; KeyModule_ProvideFactory supplies the value associated with this
   * module.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
