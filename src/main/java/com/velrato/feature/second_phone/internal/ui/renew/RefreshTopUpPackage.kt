/*
 * Resolves the top-up package for a missing amount, stores it with that amount in state, then
 * refreshes the summary.
 */
package com.velrato.feature.second_phone.internal.ui.renew

internal class RefreshTopUpPackage(
    private val viewModel: RenewNumberViewModel,
    private val amount: Double,
) {
    suspend fun run() {
        val topUpPackage = viewModel.topUpPackageUseCase.resolve(amount)
        viewModel.state3 = viewModel.state3.copy(packageShortage = topUpPackage, packageAmount = amount)
        viewModel.updateSummary()
    }
}
