/*
 * Holds one constant, mapKey, named for the KeyModule provide binding of
 * MdCheckoutDefaultViewModel and marked with IdentifierNameString.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_default;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MdCheckoutDefaultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}
