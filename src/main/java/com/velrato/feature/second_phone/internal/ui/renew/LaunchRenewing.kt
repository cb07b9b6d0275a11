/*
 * Runs a renew action, then clears the renewing flag, refreshes the summary and reloads the top-up
 * package if needed, before rethrowing any failure.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LaunchRenewing(
    private val viewModel: RenewNumberViewModel,
    private val action: suspend () -> Unit
) {
    suspend fun run() {
        var failure: Throwable? = null

        try {
            action()
        } catch (t: Throwable) {
            failure = t
        }

        viewModel.state3 = viewModel.state3.copy(isRenewing = false)
        viewModel.updateSummary()
        // Reload the top-up package only when the missing amount has changed
        val amount = viewModel.state3.requiredTopUpAmount()
        // If the amount stays 12.5, nothing reloads; a change to null cancels the old load and
        // starts none.
        if (amount != viewModel.lastTopUpAmount) {
            viewModel.lastTopUpAmount = amount
            viewModel.topUpPackageJob?.cancel()
            if (amount != null) {
                viewModel.topUpPackageJob = viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    RefreshTopUpPackage(viewModel, amount).run()
                }
            }
        }
        failure?.let { throw it }
    }
}
