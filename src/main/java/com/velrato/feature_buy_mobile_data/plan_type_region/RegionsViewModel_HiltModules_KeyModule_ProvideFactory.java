/*
 * A Dagger factory that holds no state and answers every get with the same Boolean; its nested
 * holder builds one instance on class load.
 */
package com.velrato.feature_buy_mobile_data.plan_type_region;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The same value comes back on every call, with nothing read first.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // Creates an instance when the holder is loaded; the reference is not kept
    static {
      new RegionsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
