/*
 * Stateless Dagger factory; each get() constructs a separate SPListNavigatorImpl.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.SPListNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideSecondPhoneListNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new SPListNavigatorImpl();
  }

  /**
   * Executed once, when this holder class loads, building one factory instance.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideSecondPhoneListNavigatorFactory();
    }
  }
}
