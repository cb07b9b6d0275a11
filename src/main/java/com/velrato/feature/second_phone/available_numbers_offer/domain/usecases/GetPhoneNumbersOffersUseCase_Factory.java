/*
 * Dagger Factory for the phone-number offers use case whose get() never returns an instance, so
 * resolving this binding ends at that call.
 */
package com.velrato.feature.second_phone.available_numbers_offer.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetPhoneNumbersOffersUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    // Always throws a NullPointerException
    throw null;
  }
}
