// Stand-in for Ecommpay msdk-ui's EcmpUserPaymentInfo (not served here): the payer's details.
package com.ecommpay.msdk.ui

class EcmpUserPaymentInfo(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val countryIso: String? = null,
    val city: String? = null,
    val address: String? = null,
    val zip: String? = null,
)
