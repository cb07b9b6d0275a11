package com.velrato.core_network.data.body

import vh.b_2

/**
 * endUserType is annotated "type", so the property and annotation names differ.
 */
class KycCreateUserBody(
    @b_2("countryCode")
    val countryCode: String,
    @b_2("type")
    val endUserType: String,
    @b_2("endUserAttributes")
    val endUserAttributes: List<Attribute>
) {
    class Attribute (
        @b_2("key")
        val key: String,
        @b_2("value")
        val value: String
    )
}
