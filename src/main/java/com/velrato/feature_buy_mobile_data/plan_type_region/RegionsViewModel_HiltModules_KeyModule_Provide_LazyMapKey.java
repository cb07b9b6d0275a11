/*
 * Dagger-generated holder of one public int constant, key, set to zero; it has no methods.
 */
package com.velrato.feature_buy_mobile_data.plan_type_region;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RegionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
