package com.velrato.feature_auth.domain.usecase

import app.usecase.UseCase
import app.remote.RemoteWriter
import com.velrato.lib_android_base.domain.OperationResult

class CompleteEmailSignInUseCase(
    private val repository: RemoteWriter,
    private val signInUseCase: SignInUseCase): UseCase<Unit, OperationResult<Unit>> {

    override suspend operator fun invoke(params: Unit): OperationResult<Unit> {
        // A null result returns Error(null) without calling signIn. Otherwise its token, email and
        // names are passed on.
        return repository.loadBalance()?.let {
            signInUseCase.signIn(
                token = it.idToken,
                email = it.email,
                firstName = it.firstName,
                lastName = it.lastName)
        } ?: OperationResult.Error(null)
    }
}
