/*
 * Provides the KeyModule value for SecondPhoneNumbersViewModel. It is singleton-scoped per
 * ScopeMetadata, and get() always returns Boolean.TRUE and keeps no state.
 */
package com.velrato.feature_second_phone.sp_numbers.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SecondPhoneNumbersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when this nested class is first used, and class
   * initialization makes that creation thread-safe.
   */
  public static final class InstanceHolder {
    private static final SecondPhoneNumbersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecondPhoneNumbersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
