/*
 * Pairs shared profile data with megabyte counts and reports usage as a TimeRange, while always
 * reporting itself as unlimited.
 */
package com.velrato.core.domain.entry

import app.model3.TimeRange

data class MtxProfile(
    override val data: ProfileData,
    val mbTotal: Long,
    val mbUsed: Long,
    override val purchaseSource: PurchaseSource
) : Profile(), TimeRange {
    override val isUnlimited: Boolean
        get() = true

    override fun getStart(): Long =
            mbUsed

    override fun getEnd(): Long =
            mbTotal

    /**
     * Each null argument falls back to the existing value, and a new copy is returned rather than
     * this instance changing.
     */
    override fun withCustomName(customName: String?, purchaseSource: PurchaseSource?): Profile {
        return copy(
            data = data.copy(customName = customName ?: data.customName),
            purchaseSource = purchaseSource ?: this.purchaseSource
        )
    }
}
