/*
 * Groups two Dagger modules tied to MdCheckoutDefaultViewModel, and neither declares a binding
 * here. BindsModule is installed in the ViewModelComponent and KeyModule in the
 * ActivityRetainedComponent, placing them in different components.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_default;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MdCheckoutDefaultViewModel.class
)
public final class MdCheckoutDefaultViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
  }
}
