/*
 * Dagger Factory registered for MobileDataMainViewModel. The scope and qualifier metadata
 * annotations list nothing, so the binding it backs is unscoped and unqualified, and get() is its
 * only member.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation;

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
    "KotlinInternalInJava",
    "cast"
})
public final class MobileDataMainViewModel_Factory implements Factory<MobileDataMainViewModel> {
  @Override
  public final MobileDataMainViewModel get() {
    throw null;
  }
}
