/*
 * Dagger factory backing PaymentModule's SelectedPaymentTypeManagerImpl binding; each get()
 * returns a freshly constructed object, with no caching or injected dependencies here.
 */
package com.velrato.feature_payment;

import com.velrato.feature_payment.payment_methods.data.SelectedPaymentTypeManagerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PaymentModule_ProvideSelectedPaymentTypeManagerFactory implements Factory {
    @Override
    public final Object get() {
        // Null check on the module singleton via getClass; the implementation itself is built with
        // no arguments.
        PaymentModule.INSTANCE.getClass();
        return new SelectedPaymentTypeManagerImpl();
    }

    public static final class InstanceHolder {
        static {
            new PaymentModule_ProvideSelectedPaymentTypeManagerFactory();
        }
    }
}
