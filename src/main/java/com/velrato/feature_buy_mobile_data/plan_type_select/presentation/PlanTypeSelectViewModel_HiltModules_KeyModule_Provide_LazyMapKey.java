/*
 * Dagger-generated class holding a single public int constant, key, which is zero; it has no
 * methods.
 */
package com.velrato.feature_buy_mobile_data.plan_type_select.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PlanTypeSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
