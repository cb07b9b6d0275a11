package com.velrato.core.domain.entry

import app.model3.Model
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * An eSIM profile of the user: the shared ProfileData, where it was bought and the provider's own
 * figures in the subclasses (MtxProfile, BondioProfile, EsimGoProfile, TopConnectProfile).
 */
sealed class Profile : Model {

    abstract val data: ProfileData
    abstract val purchaseSource: PurchaseSource

    /** Null arguments keep the current value. */
    abstract fun withCustomName(customName: String?, purchaseSource: PurchaseSource? = null): Profile

    open val isUnlimited: Boolean
        get() = false

    open val isTrialActive: Boolean
        get() = false

    /** No profile source carries provider availability yet; false unless a subclass knows better. */
    open val isProviderUnavailable: Boolean
        get() = false

    /** No profile source carries top-up availability yet; false unless a subclass knows better. */
    open val isTopUpAvailable: Boolean
        get() = false

    val bundleType: EsimBundleType
        get() = when {
            // A country the phone number library knows is Local; else a region id on non-worldwide
            // data is Regional; everything else is Global.
            data.isoName2 in PhoneNumberUtil.getInstance().supportedRegions -> EsimBundleType.Local
            data.regionId != 0 && !data.isWorldwide -> EsimBundleType.Regional
            else -> EsimBundleType.Global
        }

    data class SubscriptionUser(
        val id: Int,
        val subscriptionType: SubscriptionType,
        val profileId: Int,
        val isActive: Boolean,
        val expiresDateMs: Long,
        val purchaseDateMs: Long,
        val period: Int,
        val dataAmount: Long,
        val price: Double,
    ) : Model {

        enum class SubscriptionType(val value: String) {
            Paypal("paypal"),
            Ecommpay("ecommpay"),
            Unknown("unknown");

            companion object {
                /** Ignores case; null or an unknown value gives Unknown. */
                fun fromString(value: String?): SubscriptionType =
                    entries.find { it.value.equals(value, ignoreCase = true) } ?: Unknown
            }
        }
    }
}
