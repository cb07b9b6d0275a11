/*
 * Dagger Factory whose get always returns Boolean.TRUE, whatever the state. The nested
 * InstanceHolder creates one factory in its static initializer when that class is first
 * initialized, but keeps no reference to it.
 */
package com.velrato.feature_coupons.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CouponViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CouponViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
