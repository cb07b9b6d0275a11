/*
 * Converts between JSON text and Kotlin values through one shared kotlinx.serialization Json
 * instance. Each helper catches IllegalArgumentException, which kotlinx SerializationException
 * extends, and returns null instead of throwing.
 */
package com.melbevex.android.sdk.core

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

object CoreJSONConverter {

    @PublishedApi
    internal val json = Json {
        // Extra fields in incoming JSON are skipped, so they don't make decoding fail.
        ignoreUnknownKeys = true
    }

    internal fun createPushFeedbackMessage(notification: String): Map<String, String>? {
        val message = try {
            json.decodeFromString<Map<String, JsonElement>>(notification)
        } catch (e: IllegalArgumentException) {
            null
        }
        // Each value is flattened to its primitive content as a string, so {"a":1,"b":"x"} becomes
        // a="1", b="x".
        return message?.mapValues { it.value.jsonPrimitive.content }
    }

    /**
     * Because T is reified, the serializer for T is resolved at each call site; malformed JSON or
     * a shape that doesn't match T gives null.
     */
    internal inline fun <reified T> deserializeMessage(string: String): T? {
        return try {
            json.decodeFromString<T>(string)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    internal inline fun <reified T> serializeMessage(message: T): String? {
        return try {
            json.encodeToString(message)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
