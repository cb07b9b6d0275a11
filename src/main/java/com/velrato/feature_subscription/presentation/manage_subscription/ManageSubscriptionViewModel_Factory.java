/*
 * Dagger factory for ManageSubscriptionViewModel: it implements
 * Factory<ManageSubscriptionViewModel>, so the graph reaches the view model through get(), and it
 * keeps no providers or fields of its own.
 */
package com.velrato.feature_subscription.presentation.manage_subscription;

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
public final class ManageSubscriptionViewModel_Factory implements Factory<ManageSubscriptionViewModel> {
  @Override
  public ManageSubscriptionViewModel get() {
    throw null;
  }
}
