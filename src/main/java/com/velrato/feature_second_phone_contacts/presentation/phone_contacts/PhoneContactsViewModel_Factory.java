/*
 * Declares a Dagger Factory for PhoneContactsViewModel, marked with qualifier and scope metadata
 * annotations. It has no fields, so it is not given any dependencies.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PhoneContactsViewModel_Factory implements Factory<PhoneContactsViewModel> {
  @Override
  public PhoneContactsViewModel get() {
    throw null;
  }
}
