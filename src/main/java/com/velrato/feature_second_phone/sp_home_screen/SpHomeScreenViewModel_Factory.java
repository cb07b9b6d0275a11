/*
 * Raw Dagger Factory tied by name and package to SpHomeScreenViewModel; its only member is the
 * get() override, and it holds no dependencies.
 */
package com.velrato.feature_second_phone.sp_home_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class SpHomeScreenViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
