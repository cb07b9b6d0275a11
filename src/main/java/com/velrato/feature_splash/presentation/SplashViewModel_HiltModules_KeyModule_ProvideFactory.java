/*
 * Dagger factory for the splash key module; get() returns the shared Boolean.TRUE constant, so
 * every call yields the same object.
 */
package com.velrato.feature_splash.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // The static initializer builds one factory when this holder class first loads, but stores it in
  // no field.
  public static final class InstanceHolder {
    static {
      new SplashViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
