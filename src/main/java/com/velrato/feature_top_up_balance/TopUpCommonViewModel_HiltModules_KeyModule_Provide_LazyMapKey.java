/*
 * The int KEY constant, annotated IdentifierNameString, for the lazy map key of the
 * TopUpCommonViewModel KeyModule provide binding.
 */
package com.velrato.feature_top_up_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TopUpCommonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
