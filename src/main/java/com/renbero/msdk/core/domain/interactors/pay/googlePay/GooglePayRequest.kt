package com.renbero.msdk.core.domain.interactors.pay.googlePay

import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.interactors.pay.PayRequest

/**
 * The abstraction of the base pay request object with GooglePay
 */
public abstract class GooglePayRequest : PayRequest() {

    public abstract val merchantId: String

    /**
     * The Sale, Auth and Verify subclasses reject an empty token or merchantId in validate().
     */
    public abstract val token: String

    public abstract val environment: GooglePayEnvironment

    /**
     * Fixed here, so all Google Pay subclasses send the same payment method code.
     */
    override val paymentMethodCode = PaymentMethodType.GOOGLE_PAY.value
}
