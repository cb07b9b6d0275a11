/*
 * Dagger Factory linked by its Javadoc to AddBlockedNumbersUseCase, with generated, scope and
 * qualifier markers; get() is its only member and hands back no instance.
 */
package com.velrato.feature_second_phone_contacts.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for {@link AddBlockedNumbersUseCase}.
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
public final class AddBlockedNumbersUseCase_Factory implements Factory {
  // Declared to return plain Object because the class implements Factory with no type argument.
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
