/*
 * Dagger factory meant to provide a blacklist network service, but its get() never returns a
 * value, so any injection that resolves through it fails.
 */
package com.velrato.feature_second_phone_contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpContactsModule_ProvideBlacklistNetworkServiceFactory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
