/*
 * Dagger Factory of Boolean for ZalviMexViewModel's KeyModule: get() always returns the shared
 * Boolean.TRUE constant and has no dependencies to resolve.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation;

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
    "cast"
})
public final class ZalviMexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * Holder idiom: the JVM creates this single instance only when InstanceHolder is first
     * initialized, and class initialization makes that creation thread-safe.
     */
    private static final ZalviMexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZalviMexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
