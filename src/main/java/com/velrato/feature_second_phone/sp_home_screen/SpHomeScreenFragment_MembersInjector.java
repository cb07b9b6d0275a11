/*
 * MembersInjector for SpHomeScreenFragment whose injectMembers has an empty body, so any fragment
 * passed in, even null, is left unchanged.
 */
package com.velrato.feature_second_phone.sp_home_screen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SpHomeScreenFragment_MembersInjector implements MembersInjector<SpHomeScreenFragment> {
  @Override
  public void injectMembers(SpHomeScreenFragment instance) {
  }
}
