/*
 * Holds a single constant, keyIndex, fixed at 0 and marked with Dagger's IdentifierNameString
 * annotation.
 */
package com.velrato.feature_second_phone_contacts.presentation.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ContactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;
}
