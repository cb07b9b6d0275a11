/*
 * Groups two empty Dagger modules, one concrete and one abstract, each marked with @InstallIn and
 * declaring no bindings.
 */
package com.velrato.feature_payment.payment_plan.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = PaymentPlanViewModel.class)
public final class PaymentPlanViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
