/*
 * Dagger Factory with no fields or constructor inputs, carrying only the generated scope,
 * qualifier and metadata annotations.
 */
package com.velrato.feature_payment.payment_plan.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentPlanViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
