/*
 * Holder for two empty Hilt modules tied to ManageSubscriptionViewModel: KeyModule is installed in
 * ActivityRetainedComponent and BindsModule in SingletonComponent, and neither declares a binding
 * here.
 */
package com.velrato.feature_subscription.presentation.manage_subscription;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ManageSubscriptionViewModel.class
)
public final class ManageSubscriptionViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }
}
