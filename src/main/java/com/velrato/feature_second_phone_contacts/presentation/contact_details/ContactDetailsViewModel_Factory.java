/*
 * Declares a Dagger Factory class for the contact details view model, carrying scope, qualifier
 * and DaggerGenerated metadata annotations, with no fields or state.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactDetailsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
