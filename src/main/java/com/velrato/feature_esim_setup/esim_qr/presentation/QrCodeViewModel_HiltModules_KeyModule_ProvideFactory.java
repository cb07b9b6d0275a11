/*
 * A factory whose get always returns Boolean.TRUE, the same constant on every call. Its holder's
 * static block runs once, when the holder class is first initialized.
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
public final class QrCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // the created instance is not kept
    static {
      new QrCodeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
