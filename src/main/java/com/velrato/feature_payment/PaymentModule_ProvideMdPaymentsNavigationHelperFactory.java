/*
 * Dagger factory class with qualifier and scope metadata; it keeps no fields or dependencies, and
 * get() is its only member.
 */
package com.velrato.feature_payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PaymentModule_ProvideMdPaymentsNavigationHelperFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
