/*
 * Provides the KeyModule value for SpPurchaseViewModel. It is singleton-scoped per ScopeMetadata;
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
public final class SpPurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Lazy holder: the JVM builds INSTANCE on first use of this class, and class initialization
   * makes that thread-safe without explicit locking.
   */
  public static final class InstanceHolder {
    private static final SpPurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpPurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
