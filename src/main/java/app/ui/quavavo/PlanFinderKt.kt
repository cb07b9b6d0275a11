/*
 * Finds the cross-sell comparison that matches a limited, paid plan by data amount, duration and
 * base price, or returns null.
 */
package app.ui.quavavo

import app.model3.CrossSellRecommendationEntry
import app.model3.EsimBundleEntry
import kotlin.math.roundToInt

fun CrossSellRecommendationEntry.findPlan(original: EsimBundleEntry?): CrossSellRecommendationEntry.ComparisonEntry? {
    val plan = original?.takeIf { !it.isUnlimitedData && it.price > 0.0 } ?: return null
    for (option in comparisons) {
        if (option.dataMb != plan.dataAmount || option.durationDays != plan.duration) continue
        val price = option.price - option.difference
        // Compares in whole cents to avoid floating-point noise: a price of 11.99 minus a
        // difference of 2.00 gives 999, which matches a 9.99 plan.
        if ((price * 100.0).roundToInt() == (
                plan.price * 100.0
            ).roundToInt()
        ) return option
    }
    return null
}
