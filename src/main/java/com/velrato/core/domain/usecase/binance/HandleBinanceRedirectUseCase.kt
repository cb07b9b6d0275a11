/*
 * Forwards a redirect's code, error and error description to the injected ProgressNavigator's
 * navigate call, and returns nothing.
 */
package com.velrato.core.domain.usecase.binance

import app.repository2.ProgressNavigator
import app.usecase.UseCase

class HandleBinanceRedirectUseCase(
    private val binanceAuthRepository: ProgressNavigator,
) : UseCase<HandleBinanceRedirectUseCase.Params, Unit> {

    data class Params(
        val code: String,
        val state: String,
        val error: String,
        val errorDescription: String,
    )

    override suspend fun invoke(param: Params) {
        /**
         * The arguments are positional Strings in the order code, error, errorDescription, so a
         * swap would still compile.
         */
        binanceAuthRepository.navigate(param.code, param.error, param.errorDescription)
    }
}
