/*
 * Dagger Factory whose get method always returns Boolean.TRUE, with no inputs and no state. The
 * nested InstanceHolder creates one instance when that class initializes.
 */
package com.velrato.feature_second_phone_contacts.presentation.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ContactsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
