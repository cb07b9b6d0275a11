/*
 * Holds one constant, mapKey, named for the BindsModule binding of MdCheckoutDefaultViewModel and
 * marked with Dagger's IdentifierNameString annotation.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_default;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MdCheckoutDefaultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
