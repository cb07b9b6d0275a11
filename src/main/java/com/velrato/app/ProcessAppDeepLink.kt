/*
 * Packs the redirect code, state, error and description, in that order, into params for the
 * Binance redirect use case.
 */
package com.velrato.app

import com.velrato.core.domain.usecase.binance.HandleBinanceRedirectUseCase

suspend fun MainActivityViewModel.processAppDeepLink(
    code: String,
    state: String,
    error: String,
    desc: String
) {
    handleBinanceRedirectUseCase(HandleBinanceRedirectUseCase.Params(code, state, error, desc))
}
