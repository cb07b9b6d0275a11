/*
 * Copies each emitted coins balance into purchaseData and calls notify; a null entry or a null
 * balance sets the balance to 0.0.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import app.model3.UserDataEntry
import kotlinx.coroutines.flow.FlowCollector
import viewstate.notify

class UserDataCollector(
    private val model: SecondPhonePurchaseViewModel,
) : FlowCollector<UserDataEntry?> {
    override suspend fun emit(value: UserDataEntry?) {
        model.purchaseData = model.purchaseData.copy(activeCoinsBalance = value?.coinsBalance ?: 0.0)
        notify(model)
    }
}
