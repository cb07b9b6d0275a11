/*
 * Address body for a KYC verification request, in which every field is required and non-null.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

/**
 * The property verificationRequestUuid goes out under the key kycVerificationRequestUuid, and
 * emergencyEnabled is sent as a JSON boolean.
 */
class KycCreateAddressBody(
    @SerializedName("kycVerificationRequestUuid")
    val verificationRequestUuid: String,
    @SerializedName("customerName")
    val customerName: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("postalCode")
    val postalCode: String,
    @SerializedName("isoCountry")
    val isoCountry: String,
    @SerializedName("emergencyEnabled")
    val emergencyEnabled: Boolean
)
