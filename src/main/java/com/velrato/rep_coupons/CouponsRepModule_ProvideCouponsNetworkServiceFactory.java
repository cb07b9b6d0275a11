/*
 * Raw-typed Dagger Factory serving an unqualified, unscoped binding; get() is declared to return
 * Object, so callers cast to the type they need.
 */
package com.velrato.rep_coupons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponsRepModule_ProvideCouponsNetworkServiceFactory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
