/*
 * Dagger-generated class exposing one public int constant named key, always zero, with no
 * behaviour.
 */
package com.velrato.feature_buy_mobile_data.plan_type_select.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PlanTypeSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
