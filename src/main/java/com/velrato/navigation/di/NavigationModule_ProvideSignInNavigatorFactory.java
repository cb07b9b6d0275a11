/*
 * Stateless Dagger factory; every get() constructs a new SignInNavigatorImpl.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.SignInNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideSignInNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new SignInNavigatorImpl();
  }

  /**
   * Creates one factory instance when the holder class is first loaded.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideSignInNavigatorFactory();
    }
  }
}
