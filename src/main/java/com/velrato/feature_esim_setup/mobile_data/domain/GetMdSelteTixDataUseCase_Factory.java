/*
 * Dagger Factory declaration for GetMdSelteTixDataUseCase. Its scope and qualifier metadata
 * are empty, so the binding it backs has neither, and get() is its only member.
 */
package com.velrato.feature_esim_setup.mobile_data.domain;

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
public final class GetMdSelteTixDataUseCase_Factory implements Factory<GetMdSelteTixDataUseCase> {
  @Override
  public final GetMdSelteTixDataUseCase get() {
    throw null;
  }
}
