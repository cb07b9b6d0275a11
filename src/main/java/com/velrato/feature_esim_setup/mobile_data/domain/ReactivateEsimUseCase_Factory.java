/*
 * Dagger Factory declaration for ReactivateEsimUseCase. Its scope and qualifier metadata are
 * empty, so the binding it backs has neither, and get() is its only member.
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
public final class ReactivateEsimUseCase_Factory implements Factory<ReactivateEsimUseCase> {
  @Override
  public final ReactivateEsimUseCase get() {
    throw null;
  }
}
