package com.velrato.feature.second_phone.internal.domain.usecase.renewal

import app.discount.CoinsStatus
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Чекаємо зарахування коінів з таймаутом 180 с, паралельно оновлюючи баланс. Баланс вважається
 * достатнім, коли покриває ціну запиту. Якщо за таймаут коіни так і не дійшли — повертаємо
 * [CoinsStatus.CoinsNotArrived]. Якщо дійшли — продовжуємо номер і повертаємо
 * [CoinsStatus.Completed] з результатом.
 */
internal suspend fun RenewAfterTopUpUseCase.awaitCoinsAndRenew(
    params: RenewAfterTopUpUseCase.Params,
): CoinsStatus = coroutineScope {
    // Оновлення балансу працює, доки чекаємо на коіни, і зупиняється після очікування.
    val refreshJob = launch { refreshBalanceWhileWaiting() }
    val targetCoins = params.request.price
    val coinsArrived = withTimeoutOrNull(180_000L) {
        userCoinsBalance
            .first { balance ->
                val coins = BigDecimal.valueOf(targetCoins)
                    .subtract(BigDecimal.valueOf(balance))
                    .setScale(2, RoundingMode.HALF_UP)
                // Price minus balance, rounded to cents; zero or below means the balance covers
                // the price. Price 10.00 and balance 9.996 leave 0.004, which rounds to 0.00 and
                // counts as enough.
                coins.signum() <= 0
            }
    } != null
    // Without this cancel, coroutineScope would also wait for the refresh job before returning.
    refreshJob.cancel()
    if (!coinsArrived) return@coroutineScope CoinsStatus.CoinsNotArrived
    CoinsStatus.Completed(
        renewNumber.renewWith(
            RenewNumberUseCase.Params(
                phone = params.phone,
                request = params.request,
            )
        )
    )
}
