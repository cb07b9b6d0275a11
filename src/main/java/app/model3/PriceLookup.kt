/*
 * Picks the 12- or 3-month discount tier for a month count: 7 uses 3, and under 3 gives null.
 */
package app.model3

internal fun List<DurationDiscountEntry>.findDiscountPercent(months: Int): Double? {
    val targetMonths = when {
        months >= 12 -> 12
        months >= 3 -> 3
        else -> return null
    }

    return this
        .firstOrNull { it.months == targetMonths }?.percent
}
