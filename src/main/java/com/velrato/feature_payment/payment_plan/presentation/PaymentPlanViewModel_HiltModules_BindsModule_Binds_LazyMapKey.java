/*
 * Holds only the constant lazyMapKeyId, fixed at 0, under Dagger's generated and identifier-name
 * annotations.
 */
package com.velrato.feature_payment.payment_plan.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PaymentPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKeyId = 0;
}
