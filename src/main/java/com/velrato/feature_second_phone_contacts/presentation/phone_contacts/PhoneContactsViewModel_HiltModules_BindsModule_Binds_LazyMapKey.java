/*
 * Holds a single public int constant, key, and carries the IdentifierNameString annotation. The
 * class has no other members or behavior.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PhoneContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
