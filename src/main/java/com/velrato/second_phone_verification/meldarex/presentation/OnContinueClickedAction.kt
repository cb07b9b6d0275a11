/*
 * Submits the filled requirement items for this verification's KYC request and reports the outcome
 * through view-model actions and error messages. Items are checked, converted to UI items, and
 * sent to the repository while the verifying flag is on; each result kind becomes an error message
 * or the finished dialog.
 */
package com.velrato.second_phone_verification.meldarex.presentation

import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.second_phone_verification.R
import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationViewModel.Dialog
import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationViewModel.ViewAction
import timber.log.Timber
import model.RequestResult

internal class OnContinueClickedAction(
    private val viewModel: MeldarexVerificationViewModel,
    private val verificationNumber: VerificationNumber
) {
    suspend operator fun invoke() {
        val resources = viewModel.resProvider
        val errorMessages = viewModel.errorMessages
        try {
            val items = viewModel.state.items
            // An incomplete form stops here without setting the verifying flag or calling the
            // repository.
            if (!items.allItemsFilled()) {
                errorMessages.emit(resources.getString(R.string.error_fill_all_dynamic_fields))
                return
            }
            val uiItems = viewModel.toUiItems(items)
            viewModel.dispatch(ViewAction.ChangeVerification(true))
            when (val result = viewModel.submitMeldarexKycRequirementsUseCase.repository.submit(
                verificationNumber.kycVerificationRequestUuid,
                uiItems
            )) {
                is RequestResult.Failure -> errorMessages.emit(result.message ?: resources.getString(R.string.error_fill_all_dynamic_fields))
                RequestResult.NetworkFailure -> errorMessages.emit(resources.getString(R.string.error_network_needed))
                is RequestResult.Success -> {
                    viewModel.analytics.logEvent("kyc_meldarex_submit")
                    viewModel.dispatch(ViewAction.SetDialog(Dialog.Finished))
                }
            }
            // Runs after every result kind, clearing the flag set before the submit.
            viewModel.dispatch(ViewAction.ChangeVerification(false))
        } catch (t: Throwable) {
            // Any throw, from the check, conversion or submit, clears the flag and shows the
            // generic fill-fields message.
            Timber.d(t)
            viewModel.dispatch(ViewAction.ChangeVerification(false))
            errorMessages.emit(resources.getString(R.string.error_fill_all_dynamic_fields))
        }
    }
}
