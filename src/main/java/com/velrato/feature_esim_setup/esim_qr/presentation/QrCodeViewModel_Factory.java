/*
 * Provides QrCodeViewModel without any dependencies. get builds a new instance on every call, so
 * callers never share one through this factory.
 */
package com.velrato.feature_esim_setup.esim_qr.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrCodeViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new QrCodeViewModel();
  }

  public static final class InstanceHolder {
    // the created instance is not kept
    static {
      new QrCodeViewModel_Factory();
    }
  }
}
