/*
 * Holds one public int constant, key, marked IdentifierNameString. The class has nothing else in
 * it.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PhoneContactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
