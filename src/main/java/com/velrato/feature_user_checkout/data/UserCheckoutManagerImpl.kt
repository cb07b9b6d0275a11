package com.velrato.feature_user_checkout.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import checkout.UserCheckoutManager
import checkout.UserCheckoutManager.CheckoutStatus

class UserCheckoutManagerImpl(appCoroutineScope: CoroutineScope) : UserCheckoutManager {

    private val coroutineScope: CoroutineScope = appCoroutineScope
    val statusFlow = MutableSharedFlow<CheckoutStatus>()

    override var checkoutStatus: CheckoutStatus = CheckoutStatus.Idle
        set(value) {
            field = value
            // Emitting in a launched coroutine keeps the setter non-suspending; with no replay,
            // values set while nobody collects are lost.
            coroutineScope.launch {
                statusFlow.emit(value = value)
            }
        }
}
