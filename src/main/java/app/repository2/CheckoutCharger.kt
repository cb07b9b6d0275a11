package app.repository2

import app.payment3.Checkout
import com.velrato.core.domain.entry.payment.CheckoutPurposeEntry

interface CheckoutCharger {

    /**
     * checkoutId is optional, and the signature accepts null.
     */
    suspend fun chargeCheckout(purpose: CheckoutPurposeEntry, checkoutId: Double?): Result<Checkout>
}
