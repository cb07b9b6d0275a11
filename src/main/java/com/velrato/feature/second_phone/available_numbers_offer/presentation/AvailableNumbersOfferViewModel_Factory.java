/*
 * Dagger Factory for the available-numbers offer view model; its get() yields no instance, so a
 * request for that view model ends at this call.
 */
package com.velrato.feature.second_phone.available_numbers_offer.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvailableNumbersOfferViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Always throws a NullPointerException
    throw null;
  }
}
