/*
 * Implements Factory<Boolean> for the key module of HeaderPhoneViewModel. get() needs no
 * dependencies and keeps no state.
 */
package com.velrato.feature_second_phone_header;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HeaderPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returns the cached Boolean.TRUE on every call, never a newly boxed value.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new HeaderPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
