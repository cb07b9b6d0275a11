/*
 * Groups the two Hilt modules that register the contacts-list view model, BindsModule and
 * KeyModule, each installed into a component through InstallIn.
 */
package com.velrato.feature_second_phone_contacts.presentation.contacts_list;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactsListViewModel_HiltModules {
  // Abstract, so it cannot be instantiated.
  @Module
  @InstallIn
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
  }
}
