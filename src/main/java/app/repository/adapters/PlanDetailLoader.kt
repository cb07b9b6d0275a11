package app.repository.adapters

import app.auth.model.SessionResult
import app.remote.RemoteWriter
import app.usecase.UseCase

/**
 * Google sign-in (signInWithGoogleUseCase): signs in with the Google ID token.
 */
class PlanDetailLoader(val repository: RemoteWriter) : UseCase<String, SessionResult> {
    override suspend fun invoke(params: String): SessionResult {
        return repository.signInWithGoogle(params)
    }
}
