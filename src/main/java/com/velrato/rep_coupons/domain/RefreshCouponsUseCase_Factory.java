/*
 * Dagger Factory whose binding has no qualifier or scope; the component calls get() per injection,
 * and it reads no state because the class has no fields.
 */
package com.velrato.rep_coupons.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class RefreshCouponsUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
