/*
 * Implements Dagger's Factory contract typed to SpNumbersByPlatformViewModel and carries Dagger's
 * scope and qualifier metadata annotations; it declares no fields or constructor arguments, so its
 * instances carry no state.
 */
package com.velrato.feature_second_phone.sp_numbers.by_platform.presentation;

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
public final class SpNumbersByPlatformViewModel_Factory implements Factory<SpNumbersByPlatformViewModel> {
  @Override
  public final SpNumbersByPlatformViewModel get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
