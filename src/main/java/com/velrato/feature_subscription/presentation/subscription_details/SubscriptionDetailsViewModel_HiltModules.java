/*
 * Holder for two empty Hilt modules tied to SubscriptionDetailsViewModel: KeyModule is installed
 * in ActivityRetainedComponent and BindsModule in SingletonComponent, and no bindings are declared
 * in either one.
 */
package com.velrato.feature_subscription.presentation.subscription_details;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SubscriptionDetailsViewModel.class
)
public final class SubscriptionDetailsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }
}
