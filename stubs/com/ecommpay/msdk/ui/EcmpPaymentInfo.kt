// Stand-in for Ecommpay msdk-ui's EcmpPaymentInfo (not served here).
package com.ecommpay.msdk.ui

class EcmpPaymentInfo(
    val projectId: Int,
    val paymentId: String,
    val paymentAmount: Long,
    val paymentCurrency: String,
    val paymentDescription: String? = null,
    val customerId: String? = null,
    val regionCode: String? = null,
    val languageCode: String? = null,
    val hideSavedWallets: Boolean = false,
    val forcePaymentMethod: String? = null,
    val signature: String? = null,
) {
    var userPaymentInfo: EcmpUserPaymentInfo? = null
    var recurrentData: EcmpRecurrentData? = null
}
