/*
 * Raw Dagger Factory for GetPlatformsUseCase, with get() typed as Object and no qualifier or scope
 * listed in its metadata annotations.
 */
package com.velrato.feature_second_phone.sp_platforms.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetPlatformsUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails; this factory provides no instance.
    throw new NullPointerException();
  }
}
