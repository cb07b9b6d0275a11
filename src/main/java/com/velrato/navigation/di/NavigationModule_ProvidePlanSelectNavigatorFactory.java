/*
 * Dagger factory holding no state; get() constructs a new PlanSelectNavigatorImpl each call.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.PlanSelectNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvidePlanSelectNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new PlanSelectNavigatorImpl();
  }

  /**
   * Loading this holder runs the block once and creates a factory.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvidePlanSelectNavigatorFactory();
    }
  }
}
