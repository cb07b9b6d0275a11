/*
 * Raw Dagger Factory tied by name and package to SpFilterTypesViewModel; its only member is the
 * get() override, and it keeps no state or dependencies.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class SpFilterTypesViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
