/*
 * Dagger factory whose get() never returns: throw null raises a NullPointerException every time it
 * is called.
 */
package com.velrato.navigation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideEcommPayNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
