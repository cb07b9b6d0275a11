package com.velrato.core_network.data.responses

import vh.b_2

/**
 * serverName duplicates each annotation value, so keep both identical when adding constants.
 */
enum class AddressRequirementsJson(val serverName: String) {
    @b_2("any")
    ANY("any"),

    @b_2("none")
    NONE("none"),

    @b_2("local")
    LOCAL("local")
}
