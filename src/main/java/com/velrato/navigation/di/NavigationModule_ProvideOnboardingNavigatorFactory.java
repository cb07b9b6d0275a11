/*
 * Stateless Dagger factory; get() returns a new OnboardingNavigatorImpl every time.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.OnboardingNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideOnboardingNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new OnboardingNavigatorImpl();
  }

  /**
   * Creates one factory instance when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideOnboardingNavigatorFactory();
    }
  }
}
