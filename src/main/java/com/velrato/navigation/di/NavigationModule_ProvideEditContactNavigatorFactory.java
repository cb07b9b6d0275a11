/*
 * Stateless Dagger factory; each get() produces a separate EditContactNavigatorImpl.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.EditContactNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideEditContactNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new EditContactNavigatorImpl();
  }

  /**
   * Executed once, when this holder class is first loaded, to create one factory.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideEditContactNavigatorFactory();
    }
  }
}
