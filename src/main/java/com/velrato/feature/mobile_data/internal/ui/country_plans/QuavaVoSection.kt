/*
 * Models the two kinds of section: a group of plan cards for a given data amount with an optional
 * cross-sell, and a single unlimited plan card.
 */
package com.velrato.feature.mobile_data.internal.ui.country_plans

import app.quavavo.CountryPlanCardUiState
import app.quavavo.CrossSellUiState
import app.quavavo.UnlimitedPlanCardUiState

sealed interface QuavaVoSection {
    /**
     * Every field has a default, so Fixed() is an empty section with no plans and no cross-sell.
     */
    data class Fixed(
        val dataMb: Int = 0,
        val label: String = "",
        val plans: List<CountryPlanCardUiState> = emptyList(),
        val crossSell: CrossSellUiState? = null,
    ) : QuavaVoSection

    data class Unlimited(
        val card: UnlimitedPlanCardUiState = UnlimitedPlanCardUiState(),
    ) : QuavaVoSection
}
