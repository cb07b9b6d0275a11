/*
 * Dagger factory for CancelSubscriptionUseCase: it implements Factory<CancelSubscriptionUseCase>,
 * so the dependency graph reaches the use case through its get() method, and it holds no providers
 * or fields of its own.
 */
package com.velrato.feature_subscription.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CancelSubscriptionUseCase_Factory implements Factory<CancelSubscriptionUseCase> {
  @Override
  public CancelSubscriptionUseCase get() {
    throw null;
  }
}
