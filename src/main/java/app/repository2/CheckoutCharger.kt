package app.repository2

import app.model3.Result2
import app.payment3.CheckoutMethodsEntry
import com.velrato.core.domain.entry.payment.CheckoutPurposeEntry

interface CheckoutCharger {
    /**
     * localAmount is optional, and the signature accepts null.
     */
    suspend fun fetchMethods(purpose: CheckoutPurposeEntry, localAmount: Double?): Result2<CheckoutMethodsEntry>
}
