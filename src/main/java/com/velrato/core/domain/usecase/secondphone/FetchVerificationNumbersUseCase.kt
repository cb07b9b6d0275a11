/*
 * Asks the verification repository to fetch verification numbers, then reports only whether that
 * worked and drops any fetched value.
 */
package com.velrato.core.domain.usecase.secondphone

import app.model3.Result2 as Result
import app.repository2.VerificationRepository
import app.usecase.UseCase

class FetchVerificationNumbersUseCase(
    private val verificationNumbersRepository: VerificationRepository
): UseCase<Unit, Result<out Unit>> {

    override suspend fun invoke(params: Unit): Result<Unit> {
        // A success with any payload becomes Success(Unit), while each failure kind is passed
        // through unchanged.
        return when (val result = verificationNumbersRepository.fetchVerificationNumbers()) {
            is Result.Success<*> -> Result.Success(Unit)
            is Result.Failure -> result
            is Result.NetworkFailure -> result
        }
    }
}
