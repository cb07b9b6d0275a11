/*
 * Implements Dagger's Factory contract for GetPlatformsForNumberUseCase and carries Dagger's scope
 * and qualifier metadata annotations; the class declares no fields or constructor arguments, so
 * its instances hold no state.
 */
package com.velrato.feature_second_phone.sp_number_info.domain;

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
public final class GetPlatformsForNumberUseCase_Factory implements Factory<GetPlatformsForNumberUseCase> {
  @Override
  public final GetPlatformsForNumberUseCase get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
