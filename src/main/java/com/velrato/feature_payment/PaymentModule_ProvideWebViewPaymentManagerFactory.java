/*
 * Dagger factory for PaymentModule's WebViewPaymentManagerImpl binding; get() takes no inputs and
 * creates a distinct instance each time it is called.
 */
package com.velrato.feature_payment;

import com.velrato.feature_payment.data.WebViewPaymentManagerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PaymentModule_ProvideWebViewPaymentManagerFactory implements Factory {
    @Override
    public final Object get() {
        // Dereferences the module singleton so that a null INSTANCE throws here, before
        // construction.
        PaymentModule.INSTANCE.getClass();
        return new WebViewPaymentManagerImpl();
    }

    public static final class InstanceHolder {
        static {
            new PaymentModule_ProvideWebViewPaymentManagerFactory();
        }
    }
}
