/*
 * Stores each emitted user status in purchaseData, replacing the previous one, and then calls
 * notify on the view model.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import app.model3.UserStatusEntry
import kotlinx.coroutines.flow.FlowCollector
import viewstate.notify

class UserStatusCollector(
    private val model: SecondPhonePurchaseViewModel,
) : FlowCollector<UserStatusEntry> {
    override suspend fun emit(value: UserStatusEntry) {
        model.purchaseData = model.purchaseData.copy(userStatus = value)
        notify(model)
    }
}
