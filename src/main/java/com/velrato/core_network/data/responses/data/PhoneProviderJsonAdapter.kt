/*
 * Converts PhoneProviderJson to and from a bare JSON string for Gson. Reading lower-cases the text
 * and matches it against the companion constants, and writing maps each object back to its
 * constant. Known values therefore round-trip exactly, while unknown ones come back lower-cased.
 */
package com.velrato.core_network.data.responses.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Locale

class PhoneProviderJsonAdapter : JsonSerializer<PhoneProviderJson>, JsonDeserializer<PhoneProviderJson> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PhoneProviderJson {
        // Unrecognized providers are kept, lower-cased, as Unknown
        val rawValue = json.asString.lowercase(Locale.ROOT)
        // Matching ignores case, so "Twilio" and "TWILIO" both become Twilio, while "XyZ" becomes
        // Unknown("xyz"); Locale.ROOT keeps the lower-casing independent of device language.
        return when (rawValue) {
            PhoneProviderJson.PROVIDER_TWILIO -> PhoneProviderJson.Twilio
            PhoneProviderJson.PROVIDER_MELDAREX -> PhoneProviderJson.Meldarex
            PhoneProviderJson.PROVIDER_MELBEVEX -> PhoneProviderJson.Melbevex
            PhoneProviderJson.PROVIDER_DIRECT_CONNECT -> PhoneProviderJson.DirectConnect
            else -> PhoneProviderJson.Unknown(rawValue)
        }
    }

    override fun serialize(
        src: PhoneProviderJson,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Because this when is an expression over a sealed class, it must stay exhaustive, so a
        // new subclass fails to compile until it is mapped here.
        val value = when (src) {
            PhoneProviderJson.Twilio -> PhoneProviderJson.PROVIDER_TWILIO
            PhoneProviderJson.Meldarex -> PhoneProviderJson.PROVIDER_MELDAREX
            PhoneProviderJson.Melbevex -> PhoneProviderJson.PROVIDER_MELBEVEX
            PhoneProviderJson.DirectConnect -> PhoneProviderJson.PROVIDER_DIRECT_CONNECT
            is PhoneProviderJson.Unknown -> src.rawValue
        }
        return JsonPrimitive(value)
    }
}
