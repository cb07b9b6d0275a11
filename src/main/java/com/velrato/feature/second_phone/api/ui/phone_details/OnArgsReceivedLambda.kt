/*
 * Suspending callable that, when invoked, publishes the received number's countryCode into the
 * view model's countryCodeFlow.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import model.PhoneNumber

internal class OnArgsReceivedLambda(
    private val viewModel: SecondPhonePurchaseViewModel,
    private val args: PhoneNumber,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.countryCodeFlow.value = args.countryCode
    }
}
