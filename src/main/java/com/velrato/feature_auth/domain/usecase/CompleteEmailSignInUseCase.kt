package com.velrato.feature_auth.domain.usecase

import app.usecase.UseCase
import app.remote.RemoteWriter
import app.model3.Result2

class CompleteEmailSignInUseCase(
    private val repository: RemoteWriter,
    private val signInUseCase: SignInUseCase): UseCase<Unit, Result2<Unit>> {

    override suspend operator fun invoke(params: Unit): Result2<Unit> {
        // A null result returns Failure(null) without calling signIn. Otherwise its token, email and
        // names are passed on.
        return repository.getIdentity()?.let {
            signInUseCase.signIn(
                firebaseToken = it.idToken,
                email = it.email,
                firstName = it.firstName,
                lastName = it.lastName)
        } ?: Result2.Failure(null)
    }
}
