/*
 * Dagger Factory with empty qualifier and scope metadata; the class holds no fields, so get()
 * depends on no injected inputs when the component calls it.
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
public final class CouponsRepModule_ProvideCouponsRepositoryFactory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
