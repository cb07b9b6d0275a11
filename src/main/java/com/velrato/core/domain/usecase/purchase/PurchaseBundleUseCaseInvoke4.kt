/*
 * Refreshes the user's full data after a purchase, logging and swallowing any error other than
 * cancellation.
 */
package com.velrato.core.domain.usecase.purchase

import java.util.concurrent.CancellationException
import logging.Logger2

internal class PurchaseBundleUseCaseInvoke4(
    private val params: PurchaseBundleUseCase.Params,
    private val set: Set<Int>,
    private val useCase: PurchaseBundleUseCase,
) {
    suspend operator fun invoke() {
        try {
            val refresh: suspend () -> Unit = { useCase.refreshUserFullData() }
            // When a bonus is expected, the refresh is repeated against the known ids in set,
            // passing a limit of 6 attempts 5,000 ms apart and reading current bonusIds each time.
            if (params.expectsBonus) {
                refreshUntilNewBonusNumber(
                    existingIds = set,
                    maxAttempts = 6,
                    delayMs = 5_000L,
                    refreshFromServer = refresh,
                    currentNumbers = useCase.secondPhonesRepository::bonusIds
                )
            } else {
                refresh()
            }
        } catch (e: CancellationException) {
            // This is rethrown so that coroutine cancellation propagates instead of being logged
            // like other errors.
            throw e
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

}
