/*
 * Groups two empty Dagger modules, one concrete and one abstract, each marked with @InstallIn and
 * declaring no bindings.
 */
package com.velrato.feature_payment.payment_plan.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class PaymentPlanViewModel_HiltModules {
  @Module
  @InstallIn
  public static final class KeyModule {
  }

  @Module
  @InstallIn
  public abstract static class BindsModule {
  }
}
