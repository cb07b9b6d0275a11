/*
 * Supplies TwilioCallProvider instances to the dependency graph. Every get call builds a fresh
 * provider that needs no dependencies. The nested holder keeps one shared factory, created when
 * that holder class is first loaded.
 */
package com.velrato.feature_second_phone_call;

import com.velrato.feature_second_phone_call.calls.twilio.TwilioCallProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpCallModule_ProvideTwilioCallProviderFactory implements Factory<TwilioCallProvider> {
  @Override
  public TwilioCallProvider get() {
    return new TwilioCallProvider();
  }

  public static final class InstanceHolder {
    private static final SpCallModule_ProvideTwilioCallProviderFactory INSTANCE = new SpCallModule_ProvideTwilioCallProviderFactory();
  }
}
