/*
 * Dagger factory with qualifier and scope metadata annotations, no constructor arguments or
 * fields, and get() as its sole member.
 */
package com.velrato.feature_payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PaymentModule_ProvidePaymentStatusCheckerFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
