/*
 * Dagger Factory whose get method always returns Boolean.TRUE, taking no inputs and holding no
 * state. The nested InstanceHolder creates one instance when that class initializes.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
