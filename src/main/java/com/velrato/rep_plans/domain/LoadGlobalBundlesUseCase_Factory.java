/*
 * Unqualified, unscoped Dagger Factory; get() takes no inputs from fields, and the component calls
 * it each time this binding is requested.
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
public final class LoadGlobalBundlesUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
