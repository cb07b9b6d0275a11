/*
 * A Parcelable profile that carries traffic totals and is never metered.
 */
package com.velrato.rep_profile.domain

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class BondioProfile(
    override val data: ProfileData,
    override val mbTotal: Long,
    override val mbUsed: Long,
    override val purchaseSource: PurchaseSource
): Profile(), HasTrafficInfo {
    override val isMetered: Boolean
        get() = false

    /**
     * Null arguments keep the current values, so copy(null, null) yields an equal profile.
     */
    override fun copy(customName: String?, purchaseSource: PurchaseSource?): Profile {
        val newData = ProfileData.copyWith(data, customName ?: data.customName)
        val source = purchaseSource ?: this.purchaseSource
        return copy(data = newData, purchaseSource = source)
    }
}
