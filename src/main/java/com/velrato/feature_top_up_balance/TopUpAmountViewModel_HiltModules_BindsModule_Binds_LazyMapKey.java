/*
 * The int KEY constant, annotated IdentifierNameString, for the lazy map key of the
 * TopUpAmountViewModel BindsModule binding.
 */
package com.velrato.feature_top_up_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TopUpAmountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}
