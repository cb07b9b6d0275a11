/*
 * Dagger factory for SubscriptionDetailsViewModel: it implements
 * Factory<SubscriptionDetailsViewModel>, so the graph obtains the view model through get(), and it
 * keeps no fields or dependency providers.
 */
package com.velrato.feature_subscription.presentation.subscription_details;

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
public final class SubscriptionDetailsViewModel_Factory implements Factory<SubscriptionDetailsViewModel> {
  @Override
  public SubscriptionDetailsViewModel get() {
    throw null;
  }
}
