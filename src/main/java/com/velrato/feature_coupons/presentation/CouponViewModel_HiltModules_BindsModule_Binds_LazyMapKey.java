/*
 * Holds a mapKey constant fixed at 0 and an empty public constructor. No code in these files reads
 * the constant.
 */
package com.velrato.feature_coupons.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CouponViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  public CouponViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
