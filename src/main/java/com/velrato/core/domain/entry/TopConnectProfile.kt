/*
 * Profile variant that carries a phone number and never reports an active trial.
 */
package com.velrato.core.domain.entry

data class TopConnectProfile(
    override val data: ProfileData,
    val phoneNumber: String,
    override val purchaseSource: PurchaseSource
) : Profile() {
    /**
     * A null argument keeps the current custom name or purchase source, and copy leaves
     * phoneNumber unchanged.
     */
    override fun withCustomName(
        customName: String?,
        purchaseSource: PurchaseSource?
    ): Profile = copy(
        data = this.data.copy(customName = customName ?: data.customName),
        purchaseSource = purchaseSource ?: this.purchaseSource
    )

    override val isTrialActive: Boolean
        get() = false
}
