/*
 * Holds one country's eSIM plan listing: plans in a map kept sorted by key, unlimited bundles, and
 * optional highlighted entries.
 */
package app.sort

import app.model3.CrossSellRecommendationEntry
import app.model3.EsimBundleEntry
import app.model3.UnlimitedPlanEntry
import java.util.TreeMap

data class CountryPlanPages(
    val plansByDataAmount: TreeMap<*, *>,
    val unlimitedPlans: List<EsimBundleEntry>,
    val unlimited: UnlimitedPlanEntry?,
    val bestPrice: EsimBundleEntry?,
    val crossSell: CrossSellRecommendationEntry?,
)
