/*
 * Implements the raw Dagger Factory type for the platform-countries network service, so get() is
 * typed as Object; its empty qualifier and scope metadata annotations list no qualifier or scope.
 */
package com.velrato.feature_second_phone.sp_platform_countries;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SpPlatformCountriesModule_ProvidePlatformCountriesNetworkServiceFactory implements Factory {
  @Override
  public final Object get() {
    // Always fails; this factory provides no instance.
    throw new NullPointerException();
  }
}
