/*
 * Groups two Dagger modules tied to MdCheckoutAllViewModel, neither declaring any binding here.
 * BindsModule is installed in the ViewModelComponent and KeyModule in the
 * ActivityRetainedComponent, so each joins a different component.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_all;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MdCheckoutAllViewModel.class
)
public final class MdCheckoutAllViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
  }
}
