/*
 * Implements Dagger's Factory for SPDetailsViewModel; the empty ScopeMetadata and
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
public final class SPDetailsViewModel_Factory implements Factory<SPDetailsViewModel> {
  @Override
  public final SPDetailsViewModel get() {
    throw null;
  }
}
