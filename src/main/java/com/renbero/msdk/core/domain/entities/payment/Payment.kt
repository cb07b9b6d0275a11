/*
 * Holds one payment's data as a serializable value object: identifiers, status, amount, account,
 * 3-D Secure and redirect details, and lists of fields to clarify or complete. Every constructor
 * parameter has a default, so callers and decoded input may supply any subset.
 */
package com.renbero.msdk.core.domain.entities.payment

import com.renbero.msdk.core.domain.entities.clarification.ClarificationField
import com.renbero.msdk.core.domain.entities.completefield.CompleteField
import com.renbero.msdk.core.domain.entities.customer.account.Account
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.entities.status.ConsentData
import com.renbero.msdk.core.domain.entities.status.RedirectInfo
import com.renbero.msdk.core.domain.entities.threeDSecure.Acs
import com.renbero.msdk.core.domain.entities.threeDSecure.Threeds2
import kotlinx.serialization.Serializable

/**
 * Two defaults are derived from earlier parameters: paymentMethodType from method, and paymentFlow
 * from status, which stays null when status is null. An explicit argument or a decoded value
 * overrides either derivation, so they need not agree with method and status.
 */
@Serializable
open class Payment(

    val id: String? = null,

    val serverStatusName: String? = null,

    val status: PaymentStatus? = null,

    val purchase: String? = null,

    val date: String? = null,

    val method: String? = null,

    val paymentMethodType: PaymentMethodType = PaymentMethodType.from(method),

    val methodName: String? = null,

    val description: String? = null,

    val account: Account? = null,

    val sum: Long = 0,

    val acs: Acs? = null,

    val threeds2: Threeds2? = null,

    val type: String? = null,

    val token: String? = null,

    val clarificationFields: List<ClarificationField>? = null,

    val completeFields: List<CompleteField>? = null,

    val currency: String? = null,

    val cascadingWithRedirect: Boolean? = null,

    val projectName: String? = null,

    val recurringId: Int? = null,

    val redirectInfo: String? = null,

    val consentData: List<ConsentData>? = null,

    val redirectInfoObject: RedirectInfo? = null,

    val paymentMassage: String? = null,

    val paymentFlow: PaymentFlow? = status?.groupStatus()

) {

    /**
     * This property is declared outside the constructor, so it starts null and gets a value only
     * by assignment after the object is built.
     */
    var json: String? = null

}
