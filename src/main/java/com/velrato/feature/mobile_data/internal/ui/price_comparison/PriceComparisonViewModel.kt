/*
 * Builds the whole comparison state once, when the view model is created, from the PriceComparison
 * route read out of SavedStateHandle, and after that only reacts to actions. The initial state
 * turns the route args into a comparison entry and formats the prices, the savings summary, the
 * badge and each competitor's difference with string resources, and nothing updates it afterwards.
 * Close goes through the one-shot back helper. Buy records an analytics event and then opens
 * PlanDetails for the route's plan.
 */
package com.velrato.feature.mobile_data.internal.ui.price_comparison

import androidx.lifecycle.SavedStateHandle
import app.locale.FlagResources
import app.locale.formatDataAmount
import app.nav.result.RouteNavigator
import app.navigation.OneShotNavigator
import app.navigation.requireRouteFromSavedState
import app.ui2.PriceRow
import app.ui2.PriceUiState
import app.ui2.ResourceHolder
import app.ui2.formatUsdPrice
import app.ui2.toAnalyticsParams
import app.ui2.toComparison
import app.ui3.MviViewModel
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.feature.mobile_data.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class PriceComparisonViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    uiMapper: ResourceHolder,
    private val navigator: RouteNavigator,
    val analyticsManager: AnalyticsManager,
) : MviViewModel<PriceUiState, PriceComparisonAction, Nothing>(
    initialState = with(uiMapper.resources) {
        /**
         * The same route is read again into route below, so the state and the actions use the same
         * args.
         */
        val args = savedStateHandle.requireRouteFromSavedState<MobileDataRoute.PriceComparison>().args
        val countryName = FlagResources.getCountryName(this, args.countryCode)
        val days = getQuantityString(R.plurals.price_comparison_days, args.durationDays, args.durationDays)
        val entry = args.toComparison()
        val ourPriceText = entry.ownPriceCents.formatUsdPrice()
        /**
         * minBy throws NoSuchElementException on an empty list, so the comparison needs at least
         * one competitor.
         */
        val cheapest = entry.competitors.minBy { it.priceCents }
        // Competitors that charge more than our plan
        val pricierCount = entry.competitors.count { it.priceCents > entry.ownPriceCents }
        /**
         * A positive lead means even the cheapest competitor costs more: ours at 1200 and the
         * cheapest at 1500 gives 300 cents and names that competitor. Otherwise the summary counts
         * the pricier competitors, for example 2 of 3, or stays empty when none costs more.
         */
        val lead = cheapest.priceCents - entry.ownPriceCents
        val priceAdvantage = when {
            lead > 0L -> getFormattedString(R.string.price_cheaper_than, lead.formatUsdPrice(), cheapest.name)
            pricierCount > 0 -> getFormattedString(R.string.price_cheaper_than_count, pricierCount, entry.competitors.size)
            else -> ""
        }
        /**
         * The badge stays empty unless savingsPercent is positive.
         */
        PriceUiState(
            title = getString(R.string.price_comparison_title),
            subtitle = getFormattedString(R.string.price_subtitle, countryName, formatDataAmount(args.dataMb, this), days),
            summary = priceAdvantage,
            badge = if (entry.savingsPercent <= 0) "" else getFormattedString(R.string.price_difference, entry.savingsPercent),
            ourPrice = PriceRow(
                name = getString(R.string.price_our_esim),
                price = ourPriceText,
                difference = getString(R.string.price_best_value),
            ),
            competitors = entry.competitors.map { competitor ->
                PriceRow(
                    name = competitor.name,
                    price = competitor.priceCents.formatUsdPrice(),
                    difference = when {
                        // An equal price gives an empty difference, which hides the middle text in
                        // the row.
                        competitor.priceCents == entry.ownPriceCents -> ""
                        // A cheaper competitor gets the negative gap formatted as it is, so 800
                        // against 1000 passes -200. A pricier one gets the positive gap inside
                        // price_more_sign, so 1250 against 1000 passes 250.
                        competitor.priceCents < entry.ownPriceCents -> (competitor.priceCents - entry.ownPriceCents).formatUsdPrice()
                        else -> getFormattedString(R.string.price_more_sign, (competitor.priceCents - entry.ownPriceCents).formatUsdPrice())
                    }
                )
            },
            note = getString(R.string.price_note),
            buyLabel = getFormattedString(R.string.price_buy_plan, ourPriceText).uppercase(),
        )
    },
) {
    // Its args feed the analytics parameters, and its plan is passed on to PlanDetails.
    val route = savedStateHandle.requireRouteFromSavedState<MobileDataRoute.PriceComparison>()

    val backHandler = OneShotNavigator(navigator)

    override fun handleAction(action: PriceComparisonAction) {
        when (action) {
            // Close calls navigateOnce on backHandler, not on navigator itself.
            PriceComparisonAction.OnClose.INSTANCE -> {
                backHandler.navigateOnce()
            }
            // The event is tracked before navigating. The PlanDetails route marks its source as
            // Search and carries this route's plan.
            PriceComparisonAction.OnBuy.INSTANCE -> {
                analyticsManager.track("price_comparison_buy", route.args.toAnalyticsParams())
                navigator.navigate(
                    MobileDataRoute.PlanDetails(
                        profileSource = SourceArgs.Search,
                        simBundle = route.plan,
                    ),
                )
            }
        }
    }
}
