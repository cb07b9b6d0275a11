/*
 * Unqualified, unscoped Dagger Factory with no fields; the component calls get() each time this
 * binding is needed, and get() has an Object return type.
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
public final class GetActiveSpCouponUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
