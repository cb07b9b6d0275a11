/*
 * Implements Dagger's Factory for SpPurchaseViewModel; the empty ScopeMetadata and
 * QualifierMetadata record an unscoped, unqualified binding.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpPurchaseViewModel_Factory implements Factory<SpPurchaseViewModel> {
  @Override
  public final SpPurchaseViewModel get() {
    throw null;
  }
}
