/*
 * Stateless Dagger factory annotated with qualifier and scope metadata; get() is its single method
 * and nothing is injected into it.
 */
package com.velrato.feature_payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PaymentModule_ProvidePayPalCaptureNetworkServiceFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
