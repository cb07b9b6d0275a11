/*
 * Dagger Factory for the phone-numbers use case; get() gives back no instance, so resolving that
 * use case through it stops there.
 */
package com.velrato.feature.second_phone.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetPhoneNumbersUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    // Always throws a NullPointerException
    throw null;
  }
}
