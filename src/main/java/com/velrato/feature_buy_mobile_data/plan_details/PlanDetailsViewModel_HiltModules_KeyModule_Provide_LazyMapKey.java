/*
 * Holds one compile-time int constant, zero, marked with Dagger's IdentifierNameString and
 * DaggerGenerated annotations.
 */
package com.velrato.feature_buy_mobile_data.plan_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PlanDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyId = 0;
}
