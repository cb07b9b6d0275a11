/*
 * Finishes a renewal after a top-up and reacts to its outcome. A 30-second delayed notice runs in
 * the caller's scope during the renewal call and is cancelled in the finally block, so it fires
 * only if the call lasts longer than 30 seconds. Cleanup resets the flag, drops the pending
 * request and may reload the top-up package, whether the call returns or throws; any exception
 * still propagates afterwards. Only a Completed status leads on, to a success toast and closing
 * the screen or to error handling.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import androidx.lifecycle.viewModelScope
import app.discount.CoinsStatus
import app.discount.RenewalOption
import app.discount.RenewalRequest2
import app.discount.RenewalResult
import app.locale.formatServerDate
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.domain.usecase.renewal.RenewAfterTopUpUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TopUpCompleted(
    private val viewModel: RenewNumberViewModel,
    private val selection: RenewalRequest2,
    private val form: RenewalOption?,
) {
    suspend fun run(scope: CoroutineScope) {
        val paymentDelayedJob = scope.launch {
            DelayedNotice(viewModel).run()
        }
        val delayedFlag = try {
            val phone = viewModel.state3.phone
            // The success message prefers the option's renewedUntil and falls back to the phone's
            // current expiry date.
            val expiredAt = form?.renewedUntil ?: phone.expiredAt
            val successMessage = viewModel.resources.getFormattedString(
                R.string.number_renewed_until_message,
                viewModel.uiMapper.formatPhone(phone),
                formatServerDate(expiredAt)
            )
            val fallbackMessage = viewModel.resources.getFormattedString(
                R.string.payment_failed_message,
                viewModel.uiMapper.formatPhone(viewModel.state3.phone)
            )
            viewModel.renewAfterTopUpUseCase(
                params = RenewAfterTopUpUseCase.Params(
                    phone = phone.rawNumber,
                    selection = selection,
                    successMessage = successMessage,
                    fallbackMessage = fallbackMessage
                )
            )
        } finally {
            paymentDelayedJob.cancel()
            viewModel.state3 = viewModel.state3.copy(
                isRenewingAfterTopUp = false
            )
            // The pending request is dropped on every outcome, including exceptions.
            viewModel.pendingRenewRequest = null
            viewModel.updateSummary()
            // Reload the top-up package only when the missing amount has changed
            val amount = viewModel.state3.requiredTopUpAmount()
            // Same rule as in LaunchRenewing: a new package load starts only when the required
            // amount differs from the last one.
            if (amount != viewModel.lastTopUpAmount) {
                viewModel.lastTopUpAmount = amount
                viewModel.topUpPackageJob?.cancel()
                if (amount != null) {
                    viewModel.topUpPackageJob = viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        RefreshTopUpPackage(viewModel, amount).run()
                    }
                }
            }
        }
        // Any status other than Completed ends here with no toast, navigation or error handling.
        if (delayedFlag !is CoinsStatus.Completed) {
            return
        }
        when (val result = delayedFlag.result) {
            is RenewalResult.Success -> {
                // This toast uses the date returned by the renewal, not the date prepared before
                // the call.
                val text =
                    viewModel.resources.getFormattedString(
                        R.string.number_renewed_until_message,
                        viewModel.uiMapper.formatPhone(viewModel.state3.phone),
                        formatServerDate(result.data.renewedUntil)
                    )
                viewModel.sendEffect(RenewNumberEffect.ShowSuccessToast(text))
                viewModel.navigator.close()
            }
            is RenewalResult.Error -> {
                viewModel.handleRenewError(result.error, selection)
            }
        }
    }
}
