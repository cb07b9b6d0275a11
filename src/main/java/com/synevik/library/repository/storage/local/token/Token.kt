/*
 * Holds one bearer token with its lifetime in seconds and the time it was created. Gson serializes
 * it under the listed names, so createdAt is stored and read back with the token.
 */
package com.synevik.library.repository.storage.local.token

import com.google.gson.annotations.SerializedName

internal class Token(
    @SerializedName("domain") private var domain: String?,
    @SerializedName("token") private val token: String,
    @SerializedName("expiresIn") private var expiresIn: Int
) {

    @SerializedName("createdAt")
    private val createdAt: Long = System.currentTimeMillis()

    fun getDomain() = domain

    fun setDomain(domain: String?) {
        this.domain = domain
    }

    fun getToken() = token

    val isExpired: Boolean
        get() {
            val tokenTime = System.currentTimeMillis() - createdAt
            // Elapsed milliseconds are cut to whole seconds. With expiresIn 3600, 3,600,999 ms
            // gives 3600 and the token is still valid, while 3,601,000 ms gives 3601 and it is
            // expired.
            return tokenTime / 1000 > expiresIn
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Token) return false

        if (domain != other.domain) return false
        if (token != other.token) return false
        if (expiresIn != other.expiresIn) return false
        // createdAt takes part, so two tokens with equal text created in different milliseconds
        // are not equal.
        if (createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = domain?.hashCode() ?: 0
        result = 31 * result + token.hashCode()
        result = 31 * result + expiresIn.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "Bearer $token"
    }


}
