/*
 * Groups two nested Dagger modules for SpUnavailableViewModel: BindsModule, installed in
 * SingletonComponent, and KeyModule, installed in ViewModelComponent. Both bodies are empty, so
 * the shown code declares no bindings in either.
 */
package com.velrato.feature_second_phone_unavailable_phone.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SpUnavailableViewModel.class
)
public final class SpUnavailableViewModel_HiltModules {

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
