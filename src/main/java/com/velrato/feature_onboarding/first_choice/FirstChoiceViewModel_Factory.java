/*
 * Raw Dagger Factory with no fields or constructor inputs; its scope and qualifier metadata
 * annotations carry no values, so no scope or qualifier applies.
 */
package com.velrato.feature_onboarding.first_choice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirstChoiceViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
