/*
 * Builds the list of non-subscription top-up products from the in-app repository, sorted by coin
 * price. It asks the repository to request in-apps once if it is still empty. It can also pad the
 * list with synthetic entries that carry no product details. The firstRequest flag belongs to the
 * instance, so each instance requests at most once.
 */
package com.velrato.feature_top_up_balance.domain

import com.velrato.rep_billing.domain.InAppsRepository
import com.velrato.rep_billing.domain.RequestInAppsUseCase
import timber.log.Timber

class GetMixedInAppsUseCase(
    private val inAppsRepository: InAppsRepository,
    private val requestInAppsUseCase: RequestInAppsUseCase
) {

    private var firstRequest = true

    // if withExtraItems == true, 61 extra items priced in steps of 10 above the cheapest one are appended
    suspend fun getMixedInApps(withExtraItems: Boolean): ArrayList<ProductWithCurrency.InApp.TopUp> {
        val resultList = arrayListOf<ProductWithCurrency.InApp.TopUp>()

        // request the in-apps once if the repository is still empty
        if (inAppsRepository.inApps.isEmpty() && firstRequest) {
            firstRequest = false
            requestInAppsUseCase.requestInApps()
        }

        val coinsList = inAppsRepository.inApps
            .filterNot { it.isSubscription }
            .map { ProductWithCurrency.InApp.TopUp(it.priceCoins, it.price, productDetails = it.productDetails) }

        resultList.addAll(coinsList)

        if (resultList.size > 1) {
            resultList.sortBy { it.priceCoins }
        }

        if (withExtraItems) {
            // An empty list makes first() throw, so the extra items then start from 0.0. With a
            // cheapest price of 50.0, the added prices are 60.0, 70.0 … 660.0.
            val cheapestPrice = try { resultList.first().priceCoins } catch (e: Exception) { Timber.d(e); 0.0 }

            var previousPrice = cheapestPrice
            repeat(61) {
                previousPrice += 10
                resultList.add(ProductWithCurrency.InApp.TopUp(previousPrice, previousPrice, productDetails = null))
            }
        }

        return resultList
    }

}
