/*
 * Holds a single int constant, 0, annotated for Dagger's identifier-name handling of the key
 * module's lazy map key.
 */
package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class BlockedNumbersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKey = 0;
}
