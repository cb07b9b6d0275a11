/*
 * Declares two Hilt modules linked to TopUpSubscriptionsViewModel. One is installed in the
 * ViewModel component and the other in the activity-retained component, and neither declares any
 * bindings of its own.
 */
package com.velrato.feature_top_up_balance;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TopUpSubscriptionsViewModel.class
)
public final class TopUpSubscriptionsViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
