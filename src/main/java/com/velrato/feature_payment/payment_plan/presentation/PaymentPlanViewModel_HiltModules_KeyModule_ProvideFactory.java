/*
 * Dagger Factory with no inputs whose get() always returns Boolean.TRUE; the nested holder's
 * static block builds one instance when that holder class is first initialized.
 */
package com.velrato.feature_payment.payment_plan.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PaymentPlanViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
