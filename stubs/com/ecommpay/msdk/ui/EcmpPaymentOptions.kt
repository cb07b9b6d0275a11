// Stand-in for Ecommpay msdk-ui's payment options and their builder function (not served here).
package com.ecommpay.msdk.ui

class EcmpPaymentOptions internal constructor() {
    var paymentInfo: EcmpPaymentInfo? = null
    val additionalFields = EcmpAdditionalFields()
    val screenDisplayModes = EcmpScreenDisplayModes()

    fun additionalFields(block: EcmpAdditionalFields.() -> Any?) {
        additionalFields.block()
    }

    fun screenDisplayModes(block: EcmpScreenDisplayModes.() -> Any?) {
        screenDisplayModes.block()
    }
}

fun paymentOptions(block: EcmpPaymentOptions.() -> Unit): EcmpPaymentOptions = EcmpPaymentOptions().apply(block)
