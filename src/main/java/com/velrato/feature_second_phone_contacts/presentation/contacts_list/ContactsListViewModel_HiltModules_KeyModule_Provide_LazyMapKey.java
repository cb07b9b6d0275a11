/*
 * Exposes a single static int constant named value, fixed at 0, for lookup without instantiation.
 */
package com.velrato.feature_second_phone_contacts.presentation.contacts_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ContactsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}
