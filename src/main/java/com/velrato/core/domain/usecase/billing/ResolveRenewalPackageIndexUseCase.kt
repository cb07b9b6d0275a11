/*
 * Picks the index of the first package that covers a coin shortage. It returns -1 for an empty
 * list and the last index when no package is large enough.
 */
package com.velrato.core.domain.usecase.billing

import app.discount2.CartItem
import app.usecase.UseCase2

class ResolveRenewalPackageIndexUseCase() :
    UseCase2<ResolveRenewalPackageIndexUseCase.Params, Int> {

    data class Params(
        val shortageCoins: Double,
        val packages: List<CartItem.CartProduct.CoinPackage>
    )

    override fun invoke(params: Params): Int {
        val packages = params.packages
        if (packages.isEmpty()) return -1
        val shortage = params.shortageCoins
        // Shortage rounded up to the next multiple of 5
        val stepAbove = kotlin.math.ceil(shortage / 5.0) * 5.0
        /**
         * With a shortage of 12, stepAbove is 15, and this finds the first package with at least
         * 15 coins.
         */
        val aboveIdx = packages.indexOfFirst { it.coins >= stepAbove }
        if (aboveIdx >= 0) return aboveIdx
        /**
         * Used only when no package reaches the rounded amount: a shortage of 12 with a largest
         * package of 14 picks that package.
         */
        val exactIdx = packages.indexOfFirst { it.coins >= shortage }
        return if (exactIdx >= 0) exactIdx else packages.lastIndex
    }
}
