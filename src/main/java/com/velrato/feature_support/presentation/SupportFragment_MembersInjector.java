/*
 * Members injector that Dagger calls with a SupportFragment instance to fill its injected members
 * through injectMembers.
 */
package com.velrato.feature_support.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  @Override
  public void injectMembers(SupportFragment instance) {
    throw null;
  }
}
