/*
 * Implements Dagger's MembersInjector for SpNumbersByPlatformFragment; the class holds no
 * providers, and injectMembers writes nothing to the instance it receives, so no fragment field is
 * set through it.
 */
package com.velrato.feature_second_phone.sp_numbers.by_platform.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpNumbersByPlatformFragment_MembersInjector implements MembersInjector<SpNumbersByPlatformFragment> {
  @Override
  public void injectMembers(SpNumbersByPlatformFragment instance) {
  }
}
