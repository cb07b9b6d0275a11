/*
 * Dagger Factory of raw type with no stored providers; every injection of this unscoped,
 * unqualified binding goes through a call to get().
 */
package com.velrato.rep_plans.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class LoadPlansUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
