/*
 * Dagger Factory for the splash module's server-status network service, annotated with scope and
 * qualifier metadata and suppressing raw-type warnings.
 */
package com.velrato.feature_splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModule_ProvideServerStatusNetworkServiceFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
