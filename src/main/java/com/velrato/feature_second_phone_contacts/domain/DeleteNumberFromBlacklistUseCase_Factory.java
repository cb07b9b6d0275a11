/*
 * Dagger Factory linked by its Javadoc to DeleteNumberFromBlacklistUseCase; its markers carry no
 * scope or qualifier values, and get() is its only member.
 */
package com.velrato.feature_second_phone_contacts.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for {@link DeleteNumberFromBlacklistUseCase}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DeleteNumberFromBlacklistUseCase_Factory implements Factory {
  // The raw Factory type leaves the result as Object, so a caller would need its own cast.
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
