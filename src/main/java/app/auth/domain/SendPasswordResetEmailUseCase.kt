package app.auth.domain

import app.remote.RemoteSource

/**
 * The forgot-password screen's use case: holds the auth repository, whose sendPasswordResetEmail(email, language)
 * the screen calls with the device language (ForgotPasswordViewModel.sendPasswordReset).
 */
class SendPasswordResetEmailUseCase(val repository: RemoteSource)
