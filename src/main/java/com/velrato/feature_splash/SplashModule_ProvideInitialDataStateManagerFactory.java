/*
 * Dagger factory that supplies the splash feature's initial data state manager.
 */
package com.velrato.feature_splash;

import com.velrato.feature_splash.data.InitialDataStateManagerImpl;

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
public final class SplashModule_ProvideInitialDataStateManagerFactory implements Factory {
  @Override
  public final Object get() {
    // Dereferences the SplashModule singleton before building the result.
    SplashModule.INSTANCE.getClass();
    // Returns a new InitialDataStateManagerImpl on every call; nothing is cached here, so each
    // caller gets a distinct object.
    return new InitialDataStateManagerImpl();
  }

  public static final class InstanceHolder {
    static {
      new SplashModule_ProvideInitialDataStateManagerFactory();
    }
  }
}
