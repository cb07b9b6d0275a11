/*
 * Holds one compile-time int constant, key, annotated with IdentifierNameString, for the
 * BindsModule binding's map key.
 */
package com.velrato.feature_user_checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class UserCheckoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
