/*
 * Collects the user id flow so that every value it emits triggers a logout.
 */
package com.velrato.core.domain.usecase.user

import app.repository2.AuthSession
import app.usecase.UseCase

class ObserveSessionExpiryUseCase(
    private val authRepository: AuthSession,
    val logoutUseCase: LogoutUseCase
) : UseCase<Unit, Unit> {

    override suspend fun invoke(params: Unit) {
        authRepository.getUserId().collect(SessionExpiryCollector(this))
    }
}
