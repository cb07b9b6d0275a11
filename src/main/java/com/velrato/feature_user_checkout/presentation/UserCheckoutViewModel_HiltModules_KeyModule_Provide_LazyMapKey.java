/*
 * Holds one compile-time int constant, key, annotated with IdentifierNameString, for the KeyModule
 * provide binding's map key.
 */
package com.velrato.feature_user_checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class UserCheckoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
