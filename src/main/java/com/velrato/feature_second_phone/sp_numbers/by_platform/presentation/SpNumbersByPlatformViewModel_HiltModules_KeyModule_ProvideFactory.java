/*
 * Supplies a Boolean through Dagger's Factory interface for the SpNumbersByPlatformViewModel key
 * module; get always returns Boolean.TRUE, the same shared object on every call, and the factory
 * keeps no state.
 */
package com.velrato.feature_second_phone.sp_numbers.by_platform.presentation;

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
public final class SpNumbersByPlatformViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SpNumbersByPlatformViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
