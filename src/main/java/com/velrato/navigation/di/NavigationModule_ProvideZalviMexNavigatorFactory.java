/*
 * Dagger factory with no fields; get() builds a new ZalviMexNavigatorImpl per call.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.ZalviMexNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideZalviMexNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new ZalviMexNavigatorImpl();
  }

  /**
   * Loading the holder runs this block once, creating one factory.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideZalviMexNavigatorFactory();
    }
  }
}
