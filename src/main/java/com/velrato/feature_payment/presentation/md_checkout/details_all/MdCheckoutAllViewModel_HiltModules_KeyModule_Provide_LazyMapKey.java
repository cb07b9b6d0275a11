/*
 * Holds one constant, mapKey, named for the KeyModule provide binding of MdCheckoutAllViewModel
 * and marked with IdentifierNameString.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_all;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MdCheckoutAllViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}
