/*
 * Pairs shared profile data with megabyte counts, reporting usage as a TimeRange from used to
 * total; it never reports itself as unlimited.
 */
package com.velrato.core.domain.entry

import app.model3.TimeRange

data class BondioProfile(
    override val data: ProfileData,
    val mbTotal: Long,
    val mbUsed: Long,
    override val purchaseSource: PurchaseSource
): Profile(), TimeRange {
    override val isUnlimited: Boolean
        get() = false

    override fun getStart(): Long =
            mbUsed.toLong()

    override fun getEnd(): Long =
            mbTotal.toLong()

    override fun withCustomName(
        customName: String?,
        purchaseSource: PurchaseSource?
    ): Profile {
        // Null arguments keep the current values, so a custom name can be replaced but never
        // cleared.
        return copy(
            data = data.copy(
                customName = customName ?: data.customName
            ),
            purchaseSource = purchaseSource ?: this.purchaseSource
        )
    }
}
