package com.velrato.core.domain.entry

/**
 * Which address a number's buyer must give, with the name the server uses; anything the server
 * sends that is not listed becomes UNKNOWN.
 */
enum class AddressRequirements(val serverName: String) {
    ANY("any"),
    NONE("none"),
    LOCAL("local"),
    UNKNOWN("unknown");

    companion object {
        fun fromServerName(serverName: String?): AddressRequirements =
            entries.firstOrNull { it.serverName == serverName } ?: UNKNOWN

        fun fromValue(value: String?): AddressRequirements = fromServerName(value)
    }
}
