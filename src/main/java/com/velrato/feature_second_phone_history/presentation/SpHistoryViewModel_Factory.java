/*
 * Stands as the Dagger Factory in this package tied by name to SpHistoryViewModel, with get as its
 * only member.
 */
package com.velrato.feature_second_phone_history.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpHistoryViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
