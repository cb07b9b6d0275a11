/*
 * Body that creates a KYC end user from a country code, a user type and key/value attributes.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class KycCreateUserBody(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("type")
    val endUserType: String,
    @SerializedName("endUserAttributes")
    val endUserAttributes: List<Attribute>
) {
    /**
     * Each attribute becomes one key/value object in the endUserAttributes array, and the user
     * type is sent under the key type.
     */
    class Attribute (
        @SerializedName("key")
        val key: String,
        @SerializedName("value")
        val value: String
    )
}
