/*
 * Holds one constant, mapKey, named for the BindsModule binding of MdCheckoutAllViewModel and
 * marked with Dagger's IdentifierNameString annotation.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_all;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MdCheckoutAllViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
