/*
 * Finds the coin package to offer for a given shortage. Generated packages are included only
 * outside review mode, and the index is resolved over the combined list.
 */
package com.velrato.core.domain.usecase.billing

import app.discount2.CartItem
import reviewmode.IsReviewModeUseCase
import app.usecase.UseCase

class ResolveTopUpPackageUseCase(
    private val getMixedInAppsUseCase: GetMixedInAppsUseCase,
    private val isReviewModeUseCase: IsReviewModeUseCase,
    private val resolveRenewalPackageIndex: ResolveRenewalPackageIndexUseCase
) : UseCase<Double, CartItem.CartProduct.CoinPackage?> {

    override suspend fun invoke(param: Double): CartItem.CartProduct.CoinPackage? {
        // A true result makes GetMixedInAppsUseCase add its generated packages.
        val isProductionMode = !isReviewModeUseCase(Unit)
        val packages = getMixedInAppsUseCase(isProductionMode)
        val index = resolveRenewalPackageIndex(
            ResolveRenewalPackageIndexUseCase.Params(
                shortageCoins = param,
                packages = packages
            )
        )
        // With an empty list the index is -1, so getOrNull gives null.
        return packages.getOrNull(index)
    }
}
