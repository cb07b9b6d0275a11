/*
 * Dagger Factory for the phone-numbers network service; get() returns nothing to callers, so any
 * dependency on this service halts at that call.
 */
package com.velrato.feature.second_phone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecondPhoneModule_ProvidePhoneNumbersNetworkServiceFactory implements Factory {
  @Override
  public final Object get() {
    // Always throws a NullPointerException
    throw null;
  }
}
