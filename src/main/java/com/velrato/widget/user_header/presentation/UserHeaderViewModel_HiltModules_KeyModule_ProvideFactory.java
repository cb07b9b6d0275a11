/*
 * A Dagger Factory for the KeyModule provide binding: every get() returns Boolean.TRUE, and
 * InstanceHolder keeps one shared instance that the JVM creates when that nested class is first
 * loaded.
 */
package com.velrato.widget.user_header.presentation;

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
public final class UserHeaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The same boxed Boolean.TRUE comes back on every call, so there is no per-call state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final UserHeaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserHeaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
