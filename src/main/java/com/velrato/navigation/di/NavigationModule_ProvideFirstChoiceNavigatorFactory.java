/*
 * Stateless Dagger factory; every get() returns a new FirstChoiceNavigatorImpl, so no two callers
 * share one.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.FirstChoiceNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideFirstChoiceNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new FirstChoiceNavigatorImpl();
  }

  /**
   * Runs once, on first load of the holder, and creates a factory instance.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideFirstChoiceNavigatorFactory();
    }
  }
}
