package com.velrato.core_network.data.responses

import vh.b_2

/**
 * serverName repeats each constant's annotated string. Keep the two identical when adding a type.
 */
enum class NumberTypeJson(val serverName: String) {
    @b_2("local")
    LOCAL("local"),

    @b_2("mobile")
    MOBILE("mobile")
}
