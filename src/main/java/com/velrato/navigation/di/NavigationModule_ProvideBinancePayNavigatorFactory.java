/*
 * Dagger factory whose get() yields no navigator: throw null raises a NullPointerException on
 * every call.
 */
package com.velrato.navigation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideBinancePayNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
