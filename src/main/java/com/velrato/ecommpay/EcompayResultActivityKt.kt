package com.velrato.ecommpay

import com.ecommpay.msdk.ui.EcmpUserPaymentInfo
import com.velrato.ecommpay.data.UserPaymentInfo

/** Hands the customer details decoded from the launch extras to the SDK's payer info. */
internal fun UserPaymentInfo.toEcmpUserPaymentInfo() = EcmpUserPaymentInfo(
    firstName = firstName,
    lastName = lastName,
    email = email,
    countryIso = countryIso,
    city = city,
    address = address,
    zip = zip
)
