/*
 * Sends a cross-sell click analytics event at most once per saved state, using a flag kept in the
 * SavedStateHandle.
 */
package app.crosssell2

import androidx.lifecycle.SavedStateHandle
import app.analytics2.buildPurchaseParams
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.args.CrossSellArgs

object CrossSellAnalytics {
    fun AnalyticsManager.reportCrossSellClick(
        savedStateHandle: SavedStateHandle,
        crossSellArgs: CrossSellArgs?,
    ) {
        // Null args skip reporting; the stored flag stops repeat calls from sending the event
        // again.
        if (crossSellArgs == null || savedStateHandle.contains("cross_sell_click_reported")) return

        trackEvent("cross_sell_clicked", buildPurchaseParams(crossSellArgs))
        savedStateHandle["cross_sell_click_reported"] = true
    }
}
