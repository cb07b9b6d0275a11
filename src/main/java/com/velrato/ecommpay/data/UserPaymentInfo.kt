/*
 * Carries optional customer details, each field nullable, as a public value that
 * kotlinx.serialization can encode and decode.
 */
package com.velrato.ecommpay.data

import kotlinx.serialization.Serializable

@Serializable
public data class UserPaymentInfo(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val countryIso: String?,
    val city: String?,
    val address: String?,
    val zip: String?
)
