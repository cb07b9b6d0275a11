/*
 * A Dagger Factory for a GetOnboardingStatusUseCase binding; get() executes throw null, so every
 * call raises a NullPointerException and returns nothing.
 */
package com.velrato.rep_user.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetOnboardingStatusUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
