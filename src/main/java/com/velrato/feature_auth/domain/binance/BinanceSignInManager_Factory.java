/*
 * Dagger factory whose get() builds a new BinanceSignInManager through its no-argument constructor
 * on every call, so no instance is cached or shared between callers of this factory.
 */
package com.velrato.feature_auth.domain.binance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BinanceSignInManager_Factory implements Factory {
  @Override
  public final Object get() {
    return new BinanceSignInManager();
  }

  public static final class InstanceHolder {
    static {
      new BinanceSignInManager_Factory();
    }
  }
}
