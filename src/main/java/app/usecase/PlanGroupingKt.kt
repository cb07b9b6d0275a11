/*
 * Groups plans into a map whose data-amount keys run ascending, unlimited plans last under
 * Int.MAX_VALUE, each holding a duration-to-plan map; LinkedHashMap keeps the TreeMap's order for
 * callers.
 */
package app.usecase

import app.model3.EsimBundleEntry
import java.util.TreeMap

/** Keys a plan by data amount (unlimited plans by Int.MAX_VALUE), then by duration. */
internal fun buildPriorityMap(plan: EsimBundleEntry): Map<Int, Map<Int, EsimBundleEntry>> {
    val ratio = if (plan.isUnlimitedData) Int.MAX_VALUE else plan.dataAmount
    return mapOf(ratio to mapOf(plan.duration to plan))
}

internal fun groupByPriority(
    plans: List<EsimBundleEntry>
): LinkedHashMap<Int, Map<Int, EsimBundleEntry>> {
    val raw = TreeMap<Int, MutableList<EsimBundleEntry>>()
    for (p in plans) {
        val ratio = if (p.isUnlimitedData) Int.MAX_VALUE else p.dataAmount
        raw.getOrPut(ratio) { ArrayList() }.add(p)
    }
    val result = LinkedHashMap<Int, Map<Int, EsimBundleEntry>>()
    for ((ratio, bucket) in raw) {
        val sorted = bucket.sortedWith(SecondPhonePricesRepositoryImpl())
        val inner = LinkedHashMap<Int, EsimBundleEntry>()
        // SecondPhonePricesRepositoryImpl sets the order, and a later plan overwrites an earlier
        // one with equal duration, so the last wins.
        for (plan in sorted) inner[plan.duration] = plan
        result[ratio] = inner
    }
    return result
}
