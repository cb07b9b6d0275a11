/*
 * Implements Dagger's Factory contract with no fields, constructor or dependencies; get() is the
 * single method a component calls to obtain this binding's value.
 */
package com.velrato.feature.second_phone.sp_main.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecondPhoneMainViewModel_Factory implements Factory {
  // Always fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
