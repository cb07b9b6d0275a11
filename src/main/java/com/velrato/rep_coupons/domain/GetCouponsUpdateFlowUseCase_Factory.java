/*
 * Dagger Factory implementing raw Factory with no stored providers, so nothing feeds into get();
 * the empty metadata marks no qualifier and no scope.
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
public final class GetCouponsUpdateFlowUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
