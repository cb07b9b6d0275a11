/*
 * A parcelable profile with traffic totals that always reports itself as not metered.
 */
package com.velrato.rep_profile.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class EsimGoProfile(
    override val data: ProfileData,
    override val mbTotal: Long,
    override val mbUsed: Long,
    override val purchaseSource: PurchaseSource,
): Profile(), HasTrafficInfo {

    /**
     * A null argument keeps the current value. For example, copy(null, s) changes only
     * purchaseSource.
     */
    override fun copy(customName: String?, purchaseSource: PurchaseSource?): Profile = copy(
        data = ProfileData.copyWith(data, customName ?: data.customName),
        purchaseSource = purchaseSource ?: this.purchaseSource
    )

    override val isMetered: Boolean
        get() = false
}
