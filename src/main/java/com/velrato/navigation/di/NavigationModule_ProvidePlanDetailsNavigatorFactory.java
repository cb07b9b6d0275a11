/*
 * Stateless Dagger factory; get() returns a separate PlanDetailsNavigatorImpl per call.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.PlanDetailsNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvidePlanDetailsNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new PlanDetailsNavigatorImpl();
  }

  /**
   * The static block executes once, when the holder class is first loaded.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvidePlanDetailsNavigatorFactory();
    }
  }
}
