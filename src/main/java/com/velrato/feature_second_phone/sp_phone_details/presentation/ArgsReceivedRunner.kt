/*
 * Emits the received number's country code into the view model's couponCodeFlow, and suspends
 * whenever that emit has to wait.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import com.velrato.rep.numbers.domain.SecondPhoneNumber

internal class ArgsReceivedRunner(
    private val viewModel: SpPurchaseViewModel,
    private val number: SecondPhoneNumber,
) {
    suspend fun run() {
        viewModel.couponCodeFlow.emit(number.countryCode)
    }
}
