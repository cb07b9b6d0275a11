package com.velrato.core_network.data.body

import vh.b_2

/**
 * Every field is required; verificationRequestUuid is annotated kycVerificationRequestUuid, so the
 * two names differ.
 */
class KycCreateAddressBody(
    @b_2("kycVerificationRequestUuid")
    val verificationRequestUuid: String,
    @b_2("customerName")
    val customerName: String,
    @b_2("street")
    val street: String,
    @b_2("city")
    val city: String,
    @b_2("region")
    val region: String,
    @b_2("postalCode")
    val postalCode: String,
    @b_2("isoCountry")
    val isoCountry: String,
    @b_2("emergencyEnabled")
    val emergencyEnabled: Boolean
)
