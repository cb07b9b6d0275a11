/*
 * Dagger factory for PaymentModule's PayPalStatusPaymentManagerImpl binding; get() constructs a
 * new instance on every call, and nothing in this class caches it.
 */
package com.velrato.feature_payment;

import com.velrato.feature_payment.data.PayPalStatusPaymentManagerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PaymentModule_ProvidePayPalStatusPaymentManagerFactory implements Factory {
    @Override
    public final Object get() {
        // Calling getClass on PaymentModule.INSTANCE throws NullPointerException if the singleton
        // is null, before anything is built.
        PaymentModule.INSTANCE.getClass();
        return new PayPalStatusPaymentManagerImpl();
    }

    public static final class InstanceHolder {
        static {
            new PaymentModule_ProvidePayPalStatusPaymentManagerFactory();
        }
    }
}
