package com.velrato.core.domain.entry

/**
 * Kind of a phone number, with the name the server uses for it; anything the server sends that is
 * not listed becomes UNKNOWN.
 */
enum class NumberType(val serverName: String) {
    LOCAL("local"),
    MOBILE("mobile"),
    UNKNOWN("unknown");

    companion object {
        fun fromServerName(serverName: String?): NumberType =
            entries.firstOrNull { it.serverName == serverName } ?: UNKNOWN

        fun fromValue(value: String?): NumberType = fromServerName(value)

        fun from(value: String?): NumberType = fromServerName(value)
    }
}
