/*
 * Holds one int constant, KEY, for the bindings module, marked for Dagger as an identifier name
 * string.
 */
package com.velrato.feature_buy_mobile_data.amount_picker.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AmountPikerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
