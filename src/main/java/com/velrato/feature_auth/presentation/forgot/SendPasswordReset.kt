/*
 * Sends a password-reset email and maps each result case to a success report or a localized error
 * message on the view model.
 */
package com.velrato.feature_auth.presentation.forgot

import com.velrato.feature_auth.R
import app.auth.model.SendResult
import java.util.Locale

internal suspend fun ForgotPasswordViewModel.sendPasswordReset(email: String) {
    // Passes only the language code (for example "en") from the device's default locale.
    val language = Locale.getDefault().language
    when (val result = sendPasswordResetEmailUseCase.repository.sendPasswordResetEmail(email, language)) {
        SendResult.Sent -> reportEmailSent()
        is SendResult.RateLimited -> reportSendError(resProvider.getString(R.string.forgot_password_rate_limited))
        is SendResult.Failed -> reportSendError(result.message ?: resProvider.getString(R.string.common_something_went_wrong))
        SendResult.NetworkError -> reportSendError(resProvider.getString(R.string.common_check_internet_connection))
    }
}
