package com.velrato.feature_auth.domain.usecase

import app.model3.Result2
import app.remote.RemoteWriter
import app.usecase.UseCase
import app.usecase.invoke
import app.user.AttributionUseCase
import com.velrato.core.domain.repository.UserRepository
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Registers the user of the current auth session on the backend.
 *
 * Returns true if the backend accepted the registration. Returns false if there is no
 * session data or the registration failed; failures are logged and not rethrown
 * (cancellation is still propagated).
 */
class RegisterBackendUserUseCase(
    private val authSessionRepository: RemoteWriter,
    private val userRepository: UserRepository,
    private val attributionDataReaderUseCase: AttributionUseCase
) : UseCase<Unit, Boolean> {

    override suspend fun invoke(input: Unit): Boolean {
        try {
            // Without session data the backend is never called.
            val gUserData = authSessionRepository.refreshIdentity() ?: return false
            val outcome = userRepository.signIn(
                gUserData.email,
                gUserData.firstName,
                gUserData.lastName,
                gUserData.idToken,
                attributionDataReaderUseCase()
            )
            // Any non-Success outcome, including a returned error, counts as false.
            return outcome is Result2.Success<*>
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the generic
            // catch below would swallow coroutine cancellation.
            throw e
        } catch (e: Exception) {
            // Failures are logged and reported as false instead of being thrown.
            Timber.w(e, "backend pre-registration failed; attempting verification send regardless")
            return false
        }
    }
}
