/*
 * Provides the KeyModule entry, whose value is always Boolean.TRUE. InstanceHolder's static block
 * builds one instance when the holder class loads and discards it.
 */
package com.velrato.feature_support.presentation;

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
    "KotlinInternalInJava"
})
public final class SupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SupportViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
