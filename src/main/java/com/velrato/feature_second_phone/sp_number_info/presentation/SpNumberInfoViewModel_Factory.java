/*
 * Implements Dagger's Factory contract typed to SpNumberInfoViewModel and carries Dagger's scope
 * and qualifier metadata annotations; it has no fields or constructor arguments, so its instances
 * carry no state.
 */
package com.velrato.feature_second_phone.sp_number_info.presentation;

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
public final class SpNumberInfoViewModel_Factory implements Factory<SpNumberInfoViewModel> {
  @Override
  public final SpNumberInfoViewModel get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
