package app.remote

import app.auth.model.ResendResult
import app.auth.model.SendResult
import app.auth.model.VerifyResult

/**
 * The account's remote auth operations (AuthRepositoryImpl): code confirmation, password reset mail and a new
 * verification code.
 */
interface RemoteSource {
    suspend fun confirmVerificationCode(code: String): VerifyResult

    suspend fun sendPasswordResetEmail(email: String, language: String): SendResult

    suspend fun sendVerificationCode(idToken: String): ResendResult
}
