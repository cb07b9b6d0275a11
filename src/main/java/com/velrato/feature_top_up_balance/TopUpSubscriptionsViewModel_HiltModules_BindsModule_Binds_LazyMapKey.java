/*
 * Exposes one constant int key, always zero, marked with Dagger's identifier-name annotation.
 */
package com.velrato.feature_top_up_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TopUpSubscriptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
