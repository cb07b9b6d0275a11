/*
 * Implements Dagger's MembersInjector for SecondPhoneNumbersFragment; the empty QualifierMetadata
 * records that no injected member carries a qualifier.
 */
package com.velrato.feature_second_phone.sp_numbers.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SecondPhoneNumbersFragment_MembersInjector implements MembersInjector<SecondPhoneNumbersFragment> {
  @Override
  public void injectMembers(SecondPhoneNumbersFragment instance) {
    throw null;
  }
}
