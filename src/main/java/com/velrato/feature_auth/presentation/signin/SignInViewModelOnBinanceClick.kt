/*
 * Starts Binance auth and emits StartBinanceAuth, then suspends while BinanceClickCollector
 * handles every status update until the flow ends.
 */
package com.velrato.feature_auth.presentation.signin

import app.usecase.invoke

internal suspend fun SignInViewModel.onBinanceClick() {
  startBinanceAuthUseCase.startAuth()
  sendEffect(SignInEffect.StartBinanceAuth)
  observeBinanceSignInStatusUseCase()
    .collect(BinanceClickCollector(this@onBinanceClick))
}
