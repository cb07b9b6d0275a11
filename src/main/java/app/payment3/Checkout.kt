package app.payment3

import app.model3.Model

/**
 * Describes which checkout UI the host (app) should present for a started payment
 * and carries its parameters.
 */
sealed interface Checkout : Model {
    /**
     * Nullable on the interface, yet both EcommpaySdk and WebRedirect override it as a non-null
     * String. Code holding only a Checkout must still null-check it.
     */
    val paymentId: String?

    data class EcommpaySdk(
        override val paymentId: String,
        val projectId: Int,
        val amount: Long,
        val currency: String,
        val description: String,
        val customerId: String,
        val regionCode: String,
        val languageCode: String,
        val forcePaymentMethod: String?,
        val signature: String,
        val recurrent: EcommpayRecurrentEntry?,
        val customer: EcommpayCustomerEntry,
    ) : Checkout

    /**
     * Open [payUrl] to complete payment.
     */
    data class WebRedirect(
        override val paymentId: String,
        val payUrl: String,

        val successUrl: String,
        val failUrl: String?,
        val cancelUrl: String?,
        val closable: Boolean = true,
    ) : Checkout
}
