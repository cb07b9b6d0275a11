/*
 * Suspending callable that fetches duration discounts through the view model's repository and
 * returns the result as Any?.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

internal class OnArgsReceivedDurationsLambda(
    private val viewModel: SecondPhonePurchaseViewModel,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.durationDiscountsLoader.durationDiscountsRepository.fetchDurationDiscounts()
    }
}
