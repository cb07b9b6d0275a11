package app.repository.adapters

import app.auth.model.ResendResult
import app.remote.RemoteSource
import app.usecase.UseCase

/**
 * Sends a new email verification code to the signed-in account (sendEmailVerificationCodeUseCase); the param is the
 * language of the mail.
 */
class PhoneStatusLoader(val repository: RemoteSource) : UseCase<String, ResendResult> {
    override suspend fun invoke(params: String): ResendResult {
        return repository.sendVerificationCode(params)
    }
}
