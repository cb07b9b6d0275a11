/*
 * Dagger Factory whose get() always yields Boolean.TRUE and needs no dependencies; the nested
 * InstanceHolder just builds one instance when that holder class is initialized.
 */
package com.velrato.feature_second_phone_contacts.presentation.app_contacts;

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
public final class AppContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // The instance made in this static block is not stored in any field.
  public static final class InstanceHolder {
    static {
      new AppContactsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
