/*
 * Dagger Factory for the service-notice flag use case; get() hands back no object, so any provider
 * chain that reaches this binding stops there.
 */
package com.velrato.feature.second_phone.available_numbers_offer.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetShowServiceNoticeFlagUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    // Always throws a NullPointerException
    throw null;
  }
}
