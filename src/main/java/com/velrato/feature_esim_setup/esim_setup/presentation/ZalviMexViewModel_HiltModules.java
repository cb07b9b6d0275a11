/*
 * Groups two empty Hilt modules tied to ZalviMexViewModel. KeyModule is installed in
 * SingletonComponent and BindsModule in ActivityRetainedComponent, so each belongs to its
 * component's lifetime while declaring no bindings of its own.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ZalviMexViewModel.class
)
public final class ZalviMexViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
