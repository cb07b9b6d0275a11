/*
 * Holds a single constant, keyIndex, fixed at 0 and marked with Dagger's IdentifierNameString
 * annotation, with no other members.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ContactDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;
}
