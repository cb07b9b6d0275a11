package com.velrato.feature_splash.domain

/**
 * Holds the result of a server availability check: a required flag plus an optional message,
 * market link and root status code. Equality and hashing compare all four fields, with a null
 * field contributing 0 to the 31-multiplier hash, so instances with identical values are equal and
 * hash alike.
 */
class ServerStatus(
    val message: String?,
    val marketLink: String?,
    val isAvailable: Boolean,
    val rootStatusCode: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerStatus) return false
        if (isAvailable != other.isAvailable) return false
        if (message != other.message) return false
        if (marketLink != other.marketLink) return false
        if (rootStatusCode != other.rootStatusCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isAvailable.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (marketLink?.hashCode() ?: 0)
        result = 31 * result + (rootStatusCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ServerStatus(isAvailable=$isAvailable, message=$message, marketLink=$marketLink, rootStatusCode=$rootStatusCode)"
}
