/*
 * Picks a plan from the list by requested data size, falling back to the first entry, or returning
 * null if the list is empty.
 */
package app.plan.details

import app.model3.EsimBundleEntry

fun List<EsimBundleEntry>.selectPlan(dataSize: Int?): EsimBundleEntry? {
    return when {
        // Int.MAX_VALUE asks for the longest unlimited-data plan
        dataSize == Int.MAX_VALUE -> {
            filter { it.isUnlimitedData }.maxByOrNull { it.duration }
                ?: firstOrNull()
        }

        else -> {
            // Unlimited plans never match a size.
            firstOrNull { !it.isUnlimitedData && it.dataAmount == dataSize }
                ?: firstOrNull()
        }
    }
}
