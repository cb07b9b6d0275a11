/*
 * Implements MembersInjector for SpUnavailableFragment with an empty injectMembers, so applying it
 * leaves the fragment's fields unchanged.
 */
package com.velrato.feature_second_phone_unavailable_phone.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SpUnavailableFragment_MembersInjector
    implements MembersInjector<SpUnavailableFragment> {
  @Override
  public void injectMembers(SpUnavailableFragment instance) {
  }
}
