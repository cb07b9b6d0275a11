/*
 * Implements Dagger's Factory for SecondPhoneNumbersViewModel; the empty ScopeMetadata and
 * QualifierMetadata record an unscoped, unqualified binding.
 */
package com.velrato.feature_second_phone.sp_numbers.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecondPhoneNumbersViewModel_Factory implements Factory<SecondPhoneNumbersViewModel> {
  @Override
  public final SecondPhoneNumbersViewModel get() {
    throw null;
  }
}
