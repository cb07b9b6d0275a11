/*
 * Defines the events the country plans screen sends as UiAction values: back and retry, page
 * changes, per-plan clicks keyed by planId, unlimited-plan buy, duration and info events,
 * cross-sell interactions, and the incoming arguments.
 */
package com.velrato.feature.mobile_data.internal.ui.country_plans

import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoContract.CrossSellInteraction
import mvi.UiAction

sealed interface QuavaVoActions : UiAction {
    data object OnBackClick : QuavaVoActions
    data object OnRetryClick : QuavaVoActions
    data class OnPageSelected(val position: Int) : QuavaVoActions
    data class OnBundleClick(val planId: String) : QuavaVoActions
    data class OnSeeCoverageClick(val planId: String) : QuavaVoActions
    data class OnPriceComparisonClick(val planId: String) : QuavaVoActions
    data class OnPriceComparisonShown(val planId: String) : QuavaVoActions
    data object OnBestPriceBannerClick : QuavaVoActions

    data object OnUnlimitedBuyClick : QuavaVoActions

    data class OnUnlimitedDurationSelected(val days: Int) : QuavaVoActions
    data object OnUnlimitedInfoClick : QuavaVoActions
    data object OnUnlimitedInfoDismiss : QuavaVoActions
    data object OnUnlimitedInfoCloseClick : QuavaVoActions
    data object OnUnlimitedCoverageClick : QuavaVoActions

    /**
     * The interaction travels together with an amount of data in megabytes.
     */
    data class OnCrossSell(val interaction: CrossSellInteraction, val dataMb: Int) : QuavaVoActions

    /**
     * Carries the country's id, code and name together with a preselected amount in megabytes, all
     * delivered as one action.
     */
    data class OnArgsReceived(
        val countryId: Int,
        val countryCode: String,
        val countryName: String,
        val preselectMb: Int,
    ) : QuavaVoActions
}
