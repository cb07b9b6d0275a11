/*
 * Trades a Binance authorization code for an access token, merges the user with Binance using that
 * token, then stores the returned user data. Each step runs only after the previous one returns
 * Result2.Success; otherwise its failure is returned.
 */
package com.velrato.core.domain.usecase.user

import app.model3.BinanceSignInResult
import app.model3.Result2
import app.model3.UserDataEntry
import app.model3.filterOutcome
import app.usecase.UseCase
import com.velrato.core.domain.repository.UserRepository

class MergeWithBinanceUseCase(
    private val userRepository: UserRepository,
): UseCase<String, Result2<Unit>> {

    override suspend fun invoke(params: String): Result2<Unit> = merge(params)

    suspend fun merge(authCode: String): Result2<Unit> {

        val responseResult = userRepository.signInWithBinance(authCode)
        if (responseResult !is Result2.Success) {
            // If filterOutcome yields null, a generic Failure without a payload is returned.
            return responseResult.filterOutcome() ?: Result2.Failure(null)
        }

        // Assumes a successful sign-in always carries a BinanceSignInResult; any other value type
        // throws ClassCastException here.
        val accessToken = (responseResult.value as BinanceSignInResult).accessToken

        val userDataResult = userRepository.mergeWithBinance(accessToken)
        if (userDataResult !is Result2.Success) {
            return userDataResult.filterOutcome() ?: Result2.Failure(null)
        }

        // Stored only after both calls succeed, so any failure returns before user data is
        // written.
        userRepository.setUserData(userDataResult.value)

        return Result2.Success(Unit)
    }

}
