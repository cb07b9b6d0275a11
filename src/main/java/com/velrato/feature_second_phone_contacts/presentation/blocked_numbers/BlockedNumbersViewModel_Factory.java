/*
 * Dagger Factory in the blocked_numbers package with generated, scope and qualifier markers; its
 * single method get() returns no view model and ends in a throw.
 */
package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers;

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
public final class BlockedNumbersViewModel_Factory implements Factory {
  // Typed Object because Factory is implemented without a type argument.
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
