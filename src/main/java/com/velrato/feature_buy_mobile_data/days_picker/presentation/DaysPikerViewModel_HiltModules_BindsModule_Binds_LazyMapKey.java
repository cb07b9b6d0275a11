/*
 * Holds a single public constant, key index 0, for the view model's binds-module map entry.
 */
package com.velrato.feature_buy_mobile_data.days_picker.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DaysPikerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;
}
