/*
 * Dagger Factory of Boolean for MobileDataMainViewModel's KeyModule: get() always returns the
 * shared Boolean.TRUE constant and needs no dependencies.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation;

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
public final class MobileDataMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * Holder idiom: the JVM builds this single instance only when InstanceHolder is first
     * initialized, and class initialization makes that creation thread-safe.
     */
    private static final MobileDataMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MobileDataMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
