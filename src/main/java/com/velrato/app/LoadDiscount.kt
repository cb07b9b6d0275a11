/*
 * Fetches a discount bundle by id. On success it builds a plan-details deeplink and opens it
 * through the view model's navigation; any other result only logs a warning.
 */
package com.velrato.app

import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.args.BundleDiscountArgs
import com.velrato.core.navigation.args.SourceArgs
import logging.Logger2
import app.navigation.mapper.BundleRouteMapper
import app.model3.Result2

suspend fun MainActivityViewModel.loadDiscount(discountId: String) {
    val result = getDiscountBundlesUseCase(discountId)

    if (result is Result2.Success) {
        val discountBundle = result.value
        val sourceArgs = SourceArgs.Promo
        val bundleArgs = BundleRouteMapper.map(discountBundle.bundle)
        // The discount's balance and currency go in their own args next to the mapped bundle.
        val bundleDiscountArgs = BundleDiscountArgs(
            discountBundle.discount.balance,
            discountBundle.discount.balanceCurrency
        )

        val deeplink = deeplinkRouteMapper.fromRoute(
            MobileDataRoute.PlanDetails(
            profileSource = sourceArgs,
            simBundle = bundleArgs,
            bundleDiscount = bundleDiscountArgs
        )
        )
        navigate(MainNavigation.Open(deeplink))
    } else {
        // No navigation happens here, so the warning is the only trace of the failure.
        Logger2.logger.w("Failed while loading discount bundle")
    }
}
