/*
 * Models a phone provider as a fixed set of known objects plus Unknown, each giving its wire
 * string through asQueryParam; the JsonAdapter annotation sends Gson reads and writes through
 * PhoneProviderJsonAdapter.
 */
package com.velrato.core_network.data.responses.data

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(PhoneProviderJsonAdapter::class)
sealed class PhoneProviderJson {
    data object Twilio : PhoneProviderJson() {
        override fun asQueryParam(): String = PROVIDER_TWILIO
    }

    data object Meldarex : PhoneProviderJson() {
        override fun asQueryParam(): String = PROVIDER_MELDAREX
    }

    data object Melbevex : PhoneProviderJson() {
        override fun asQueryParam(): String = PROVIDER_MELBEVEX
    }

    data object DirectConnect : PhoneProviderJson() {
        override fun asQueryParam(): String = PROVIDER_DIRECT_CONNECT
    }

    /**
     * Keeps an unmatched value so it survives deserialization and is written back as stored.
     */
    data class Unknown(val rawValue: String) : PhoneProviderJson() {
        override fun asQueryParam(): String = rawValue
    }

    abstract fun asQueryParam(): String

    /**
     * Shared with the adapter, so both directions use the same strings.
     */
    companion object {
        const val PROVIDER_TWILIO = "twilio"
        const val PROVIDER_MELDAREX = "meldarex"
        const val PROVIDER_MELBEVEX = "melbevex"
        const val PROVIDER_DIRECT_CONNECT = "direct_connect"
    }
}
