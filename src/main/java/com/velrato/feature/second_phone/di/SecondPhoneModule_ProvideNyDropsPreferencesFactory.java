/*
 * Dagger Factory for the drops preferences provider in SecondPhoneModule; get() produces no value,
 * so nothing can obtain that binding through it.
 */
package com.velrato.feature.second_phone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecondPhoneModule_ProvideNyDropsPreferencesFactory implements Factory {
  @Override
  public final Object get() {
    // Always throws a NullPointerException
    throw null;
  }
}
