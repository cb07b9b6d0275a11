/*
 * Dagger-generated holder of a single public int constant, key, fixed at zero; it has no
 * behaviour.
 */
package com.velrato.feature_buy_mobile_data.plan_type_region;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RegionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
