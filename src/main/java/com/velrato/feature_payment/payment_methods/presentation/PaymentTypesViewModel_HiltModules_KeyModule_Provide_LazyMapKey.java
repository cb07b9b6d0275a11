/*
 * Holds only the constant lazyMapKeyId, fixed at 0, under Dagger's generated and identifier-name
 * annotations.
 */
package com.velrato.feature_payment.payment_methods.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PaymentTypesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyId = 0;
}
