/*
 * Collects the coin balance flow into BalanceCollector, suspending while that flow keeps emitting.
 */
package com.velrato.feature.second_phone.internal.ui.renew

internal class ObserveBalance(
    private val viewModel: RenewNumberViewModel,
) {
    suspend fun run() {
        viewModel.coinsBalanceUseCase.execute().collect(BalanceCollector(viewModel))
    }
}
