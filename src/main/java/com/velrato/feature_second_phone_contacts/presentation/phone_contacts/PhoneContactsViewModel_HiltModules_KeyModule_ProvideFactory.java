/*
 * Provides a Boolean for the key module of PhoneContactsViewModel. Each get() returns the shared
 * Boolean.TRUE instance, with no input and no state.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PhoneContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always returns the same cached Boolean.TRUE, so callers can compare results by reference as
    // well as by value.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PhoneContactsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
