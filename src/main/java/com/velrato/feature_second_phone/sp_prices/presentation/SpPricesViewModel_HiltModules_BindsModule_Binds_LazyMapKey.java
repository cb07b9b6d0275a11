/*
 * Holds one int constant, mapKey, fixed at 0 and marked with Dagger's IdentifierNameString
 * annotation.
 */
package com.velrato.feature_second_phone.sp_prices.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SpPricesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
