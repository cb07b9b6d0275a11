/*
 * Provides the KeyModule value for SPDetailsViewModel. It is singleton-scoped per ScopeMetadata;
 * get() is stateless and always returns Boolean.TRUE.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SPDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * INSTANCE is created only when this holder class is first loaded, and JVM class initialization
   * keeps that creation thread-safe.
   */
  public static final class InstanceHolder {
    private static final SPDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SPDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
