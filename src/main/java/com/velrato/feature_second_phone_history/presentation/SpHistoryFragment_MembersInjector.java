/*
 * Implements MembersInjector for SpHistoryFragment with an empty injectMembers, so applying it
 * leaves the fragment's fields unchanged.
 */
package com.velrato.feature_second_phone_history.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SpHistoryFragment_MembersInjector
    implements MembersInjector<SpHistoryFragment> {
  @Override
  public void injectMembers(SpHistoryFragment instance) {
  }
}
