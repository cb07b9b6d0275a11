/*
 * Carries the SDK fields as parcelled data, which EcommpayCheckoutActivity copies into
 * EcmpPaymentInfo, with Customer going into EcmpUserPaymentInfo and Recurrent into
 * EcmpRecurrentData.
 */
package com.velrato.core.payment.internal.ui.launcher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One Ecommpay SDK checkout as EcommpayCheckoutLauncher hands it to EcommpayCheckoutActivity
 * (intent extra "EXTRA_ECOMMPAY_ARGS"); sessionId is the checkout session the outcome is reported to.
 */
@Parcelize
data class EcommpayLaunchArgs(
    val sessionId: String,
    val paymentId: String,
    val projectId: Int,
    val amount: Long,
    val currencyCode: String,
    val description: String,
    val customerId: String,
    val regionCode: String,
    val languageCode: String,
    val forcePaymentMethod: String?,
    val signature: String,
    val recurrent: Recurrent?,
    val customer: Customer,
) : Parcelable {

    /**
     * Has no expiry or schedule fields, so the activity passes those to EcmpRecurrentData as null.
     */
    @Parcelize
    data class Recurrent(
        val register: Boolean,
        val type: String,
        val period: String,
        val time: String,
        val amount: Long,
        val startDate: String,
        val scheduledPaymentId: String,
        val interval: Int,
    ) : Parcelable

    /**
     * Every field may be null, and the activity passes each one by position to EcmpUserPaymentInfo
     * as given.
     */
    @Parcelize
    data class Customer(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val countryIso: String?,
        val city: String?,
        val address: String?,
        val zip: String?,
    ) : Parcelable
}
