/*
 * Pairs shared profile data with megabyte counts and reports usage as a TimeRange, while
 * isUnlimited is always false.
 */
package com.velrato.core.domain.entry

import app.model3.TimeRange

data class EsimGoProfile(
    override val data: ProfileData,
    val mbTotal: Long,
    val mbUsed: Long,
    override val purchaseSource: PurchaseSource
): Profile(), TimeRange {
    override val isUnlimited: Boolean
        get() = false

    /**
     * Start is the used amount and end is the total, so 250 used of 1000 spans 250 to 1000.
     */
    override fun getStart(): Long =
            mbUsed

    override fun getEnd(): Long =
            mbTotal

    override fun withCustomName(
        customName: String?,
        purchaseSource: PurchaseSource?
    ): Profile {
        return copy(
            data = data.copy(
                customName = customName ?: data.customName
            ),
            purchaseSource = purchaseSource ?: this.purchaseSource
        )
    }
}
