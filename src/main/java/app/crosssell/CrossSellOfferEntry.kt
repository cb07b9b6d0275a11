/*
 * Groups a cross-sell recommendation with the bundle it starts from and, for each comparison
 * entry, the bundle offered as a switch.
 */
package app.crosssell

import app.model3.CrossSellRecommendationEntry
import app.model3.EsimBundleEntry
import app.model3.Model

data class CrossSellOfferEntry(
    val recommendation: CrossSellRecommendationEntry,
    val entryBundle: EsimBundleEntry,
    val switchBundles: Map<CrossSellRecommendationEntry.ComparisonEntry, EsimBundleEntry>
) : Model
