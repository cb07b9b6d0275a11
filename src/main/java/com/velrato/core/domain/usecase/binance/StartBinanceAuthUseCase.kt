/*
 * Takes no input and only calls dismiss on the injected ProgressNavigator.
 */
package com.velrato.core.domain.usecase.binance

import app.repository2.ProgressNavigator
import app.usecase.UseCase

class StartBinanceAuthUseCase(
    private val binanceAuthRepository: ProgressNavigator,
) : UseCase<Unit, Unit> {

    override suspend fun invoke(param: Unit) {
        binanceAuthRepository.dismiss()
    }
}
