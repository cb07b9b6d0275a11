package payment.method

import com.renbero.msdk.core.domain.entities.customer.CustomerField

/** Actions for payment method execution */
sealed interface PaymentAction {
    /**
     * Card actions carry the customer fields to submit, Google Pay carries a token instead, and
     * ShowAps carries only the method.
     */
    data class PayWithSavedCard(
        val method: PaymentMethodModel.UISavedCardPayPaymentMethod,
        val customerFields: List<CustomerField>
    ) : PaymentAction

    data class PayWithNewCard(
        val method: PaymentMethodModel.UICardPayPaymentMethod,
        val customerFields: List<CustomerField>
    ) : PaymentAction

    data class PayWithGooglePay(
        val method: PaymentMethodModel.UIGooglePayPaymentMethod,
        val token: String
    ) : PaymentAction

    data class ShowAps(val method: PaymentMethodModel.UIApsPaymentMethod) : PaymentAction

    data class ShowError(val message: String) : PaymentAction {
        // No method is attached to an error, so it always prints as null
        override fun toString(): String = "ShowError(method=null, message=$message)"
    }
}
