/*
 * Calls refreshUserData on the view model for each Unit emitted, ignoring the value itself.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import kotlinx.coroutines.flow.FlowCollector

class RefreshUserCollector(
    private val model: SecondPhonePurchaseViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.refreshUserData()
    }
}
