/*
 * Stands as the Dagger Factory in this package tied by name to SpUnavailableViewModel, with get as
 * its only member.
 */
package com.velrato.feature_second_phone_unavailable_phone.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpUnavailableViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
