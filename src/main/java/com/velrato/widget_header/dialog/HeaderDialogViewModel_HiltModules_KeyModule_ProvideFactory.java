/*
 * Provides a Dagger Factory whose get() returns Boolean.TRUE on every call and reads no state.
 */
package com.velrato.widget_header.dialog;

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
public final class HeaderDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new HeaderDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
