package com.velrato.core.domain.entry

import app.model3.Model

/** A country that second-phone numbers are sold in (SecondPhoneCountryDto.toSecondPhoneCountryEntry). */
data class SecondPhoneCountryEntry(
    val countryCode: String,
    val phoneCode: String,
    val countryName: String,
    val capabilities: List<Capability>,
    val isPopular: Boolean,
    val isKycRequired: Boolean,
    val fromPrice: Double,
    val fromCoinsPrice: Double,
    val subscriptionOption: SubscriptionOption,
) : Model {

    /** No country source carries an enabled flag yet; every listed country is enabled. */
    val isEnabled: Boolean
        get() = true

    /** Whether the country's numbers can take both calls and SMS. */
    fun hasCallsAndSms(): Boolean = Capability.CALLS in capabilities && Capability.SMS in capabilities

    /** What numbers of the country can do; the server names them "voice" and "sms". */
    enum class Capability(val value: String) {
        CALLS("voice"),
        SMS("sms");

        companion object {
            /** Unknown names are left out. */
            fun map(raw: List<String>): List<Capability> =
                raw.mapNotNull { name -> entries.find { it.value.equals(name, ignoreCase = true) } }
        }
    }

    data class SubscriptionOption(
        val showSubscriptionInsteadOfOneTime: Boolean,
        val storeProductId: String,
        val coinsGrant: Double,
    ) {
        companion object {
            /** No subscription offered: one-time purchase only. */
            val DEFAULT = SubscriptionOption(showSubscriptionInsteadOfOneTime = false, storeProductId = "", coinsGrant = 0.0)
        }
    }
}
