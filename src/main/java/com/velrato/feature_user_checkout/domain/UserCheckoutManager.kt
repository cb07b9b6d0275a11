/*
 * Shares checkout progress: observers collect events from a SharedFlow, while status holds one of
 * three states.
 */
package com.velrato.feature_user_checkout.domain

import kotlinx.coroutines.flow.SharedFlow

interface UserCheckoutManager {

    val events: SharedFlow<CheckoutStatus>

    /**
     * Mutable, and the interface sets no order of transitions.
     */
    var status: CheckoutStatus

    sealed class CheckoutStatus {
        data object Finished: CheckoutStatus()
        data object Canceled: CheckoutStatus()
        data object InProgress: CheckoutStatus()
    }
}
