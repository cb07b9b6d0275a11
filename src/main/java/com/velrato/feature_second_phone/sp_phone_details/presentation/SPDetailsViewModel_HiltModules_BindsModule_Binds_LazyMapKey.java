/*
 * Holds only the keyId constant, marked IdentifierNameString, for the BindsModule key of
 * SPDetailsViewModel.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SPDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyId = 0;
}
