/*
 * Dagger Factory whose get() always returns Boolean.TRUE without dependencies; its nested
 * InstanceHolder constructs one instance when that holder class is initialized.
 */
package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class BlockedNumbersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // The instance created in this static initializer is kept in no field, so nothing can reach it
  // afterwards.
  public static final class InstanceHolder {
    static {
      new BlockedNumbersViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
