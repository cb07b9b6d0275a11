/*
 * Wraps kotlinx.serialization encode and decode calls so failures come back as null instead of
 * throwing. Only IllegalArgumentException is caught. SerializationException is a subclass of it,
 * so malformed JSON or a type mismatch yields null, while other exceptions still propagate.
 */
package com.melbevex.android.sdk.core

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

inline fun <reified T> Json.encodeToStringOrNull(value: T): String? {
    return try {
        encodeToString(value)
    } catch (e: IllegalArgumentException) {
        null
    }
}

inline fun <reified T> Json.decodeFromStringOrNull(string: String): T? {
    return try {
        decodeFromString<T>(string = string)
    } catch (e: IllegalArgumentException) {
        null
    }
}

inline fun <reified T> Json.decodeFromJsonElementOrNull(element: JsonElement): T? {
    return try {
        decodeFromJsonElement<T>(element)
    } catch (e: IllegalArgumentException) {
        null
    }
}
