/*
 * An unmetered profile that carries a phone number. Its copy replaces the name or purchase source
 * only when the new value is non-null.
 */
package com.velrato.rep_profile.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class TopConnectProfile(override val data: ProfileData, val phoneNumber: String, override val purchaseSource: PurchaseSource): Profile() {
    override val isMetered = false

    /**
     * Passing null keeps the current value, so this copy can never clear an existing custom name.
     */
    override fun copy(customName: String?, purchaseSource: PurchaseSource?): TopConnectProfile {
        val data = data.copy(customName = customName ?: data.customName)
        return TopConnectProfile(data, phoneNumber, purchaseSource ?: this.purchaseSource)
    }
}
