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
    override fun copy(name: String?, source: PurchaseSource?): Profile = copy(
        data = ProfileData.copyWith(data, name ?: data.customName),
        purchaseSource = source ?: purchaseSource
    )

    override fun isMetered(): Boolean = false
}
