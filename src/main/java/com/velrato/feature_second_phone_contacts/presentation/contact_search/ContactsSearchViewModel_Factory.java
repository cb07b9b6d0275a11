/*
 * Dagger Factory whose get method builds a new ContactsSearchViewModel on every call through its
 * no-argument constructor, keeping no state between calls. The nested InstanceHolder creates one
 * factory when that class initializes.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactsSearchViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new ContactsSearchViewModel();
  }

  public static final class InstanceHolder {
    static {
      new ContactsSearchViewModel_Factory();
    }
  }
}
