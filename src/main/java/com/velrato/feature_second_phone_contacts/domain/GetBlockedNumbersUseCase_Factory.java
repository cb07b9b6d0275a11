/*
 * Dagger Factory linked by its Javadoc to GetBlockedNumbersUseCase, marked as generated with bare
 * scope and qualifier metadata; get() is its single member.
 */
package com.velrato.feature_second_phone_contacts.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for {@link GetBlockedNumbersUseCase}.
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
public final class GetBlockedNumbersUseCase_Factory implements Factory {
  // Because Factory is used raw here, get() is typed Object rather than the use case's type.
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
