package app.repository.adapters

import app.auth.model.CheckResult
import app.remote.RemoteWriter
import app.usecase.UseCase

/**
 * Email sign-in (the sign-in screen's signInWithEmailUseCase): signs in with the given email and password.
 */
class PlanListLoader(val repository: RemoteWriter) : UseCase<SignInWithEmailParams, CheckResult> {
    override suspend fun invoke(params: SignInWithEmailParams): CheckResult {
        return repository.signInWithEmail(params.email, params.password)
    }
}
