/*
 * Holds one compile-time int constant, zero, under Dagger's IdentifierNameString and
 * DaggerGenerated markers.
 */
package com.velrato.feature_buy_mobile_data.plan_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PlanDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyId = 0;
}
