/*
 * Dagger Factory implementing raw Factory; having no fields, get() depends on nothing injected,
 * and the binding it serves has neither qualifier nor scope.
 */
package com.velrato.rep_plans;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BundlesRepositoryModule_ProvideBundlesRepositoryFactory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
