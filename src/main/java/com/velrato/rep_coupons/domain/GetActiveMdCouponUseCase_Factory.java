/*
 * Dagger Factory with no fields, so get() draws on no injected dependencies; only unchecked
 * warnings are suppressed, unlike the rawtypes-suppressing module factories.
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
public final class GetActiveMdCouponUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
