/*
 * Dagger Factory with generated, scope and qualifier markers in the app_contacts package; its one
 * method, get(), produces no view model and ends in a throw.
 */
package com.velrato.feature_second_phone_contacts.presentation.app_contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AppContactsViewModel_Factory implements Factory {
  // Typed as raw Object since Factory has no type argument here.
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
