package app.repository.adapters

import app.auth.model.VerifyResult
import app.remote.RemoteSource
import app.usecase.UseCase

/**
 * Confirms the email verification code the user entered (confirmEmailVerificationCodeUseCase); the param is the code.
 */
class PhoneListLoader(private val repository: RemoteSource) : UseCase<String, VerifyResult> {
    override suspend fun invoke(params: String): VerifyResult {
        return repository.confirmVerificationCode(params)
    }
}
