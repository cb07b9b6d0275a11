/*
 * Holds one compile-time int constant, value, set to 0 and read statically without an instance.
 */
package com.velrato.feature_second_phone_contacts.presentation.edit_contact;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EditContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int value = 0;
}
