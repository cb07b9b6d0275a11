/*
 * Holds only the int keyId constant, marked IdentifierNameString, for the BindsModule key of
 * SecondPhoneNumbersViewModel.
 */
package com.velrato.feature_second_phone.sp_numbers.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SecondPhoneNumbersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyId = 0;
}
