/*
 * Converts between JSON and Kotlin values for call signalling. A shared Json instance decodes
 * protocol messages and falls back to an Unknown subtype for unrecognised ones. Helper methods
 * turn plain maps into JsonElement trees and turn JSON arrays and objects back into Kotlin values.
 * Serialization failures become null rather than exceptions.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.calls.protoconf.MessageConfProto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

@OptIn(ExperimentalSerializationApi::class)
object CallsJSONConverter {
    val json = Json {
        // Lets a message carry fields the local classes lack without failing to decode.
        ignoreUnknownKeys = true
        serializersModule = SerializersModule {
            polymorphic(MessageCallProto::class) {
                // A polymorphic message whose type is not registered decodes as Unknown instead of
                // throwing, so a new server message type does not break parsing.
                defaultDeserializer { MessageCallProto.Unknown.serializer() }
            }
            polymorphic(MessageConfProto::class) {
                defaultDeserializer { MessageConfProto.Unknown.serializer() }
            }
        }
    }

    /**
     * Converts each value recursively. Numbers, strings and booleans become primitives, and maps
     * become objects. Other values become JsonNull at map level but are dropped inside lists, and
     * lists nested in lists are dropped too. Example: {"a": [1, "x", [2]], "b": someObject} gives
     * {"a": [1, "x"], "b": null}.
     */
    internal fun convertMapValueToJsonElement(map: Map<String, Any>): Map<String, JsonElement> {
        return map.mapValues { entry ->
            when (val value = entry.value) {
                is Number -> JsonPrimitive(value)
                is String -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                is Map<*, *> -> {
                    @Suppress("UNCHECKED_CAST")
                    JsonObject(convertMapValueToJsonElement(value as Map<String, Any>))
                }
                is List<*> -> JsonArray(value.mapNotNull { listValue ->
                    when (listValue) {
                        is Number -> JsonPrimitive(listValue)
                        is String -> JsonPrimitive(listValue)
                        is Boolean -> JsonPrimitive(listValue)
                        is Map<*, *> -> {
                            @Suppress("UNCHECKED_CAST")
                            JsonObject(convertMapValueToJsonElement(listValue as Map<String, Any>))
                        }
                        else -> null
                    }
                })
                else -> JsonNull
            }
        }
    }

    /**
     * Turns each primitive into a string, boolean, long or double, tried in that order. Integral
     * numbers therefore stay Long and only fractional ones become Double, for example 3 gives 3L
     * and 3.5 gives 3.5. JSON null and non-primitives come back as JsonElements, and each element
     * is then cast to T.
     */
    internal inline fun <reified T> jsonArrayToList(jsonArray: JsonArray): List<T> {
        return jsonArray.map { when (it) {
            is JsonPrimitive -> it.let { primitive ->
                if (primitive.isString) primitive.content
                else if (primitive.booleanOrNull != null) primitive.boolean
                else if (primitive.longOrNull != null) primitive.long
                else if (primitive.doubleOrNull != null) primitive.double
                else primitive
            }
            is JsonObject -> it
            is JsonArray -> it
        } as T }
    }

    /**
     * Applies the same per-value conversion as jsonArrayToList to each entry, keeping the keys as
     * they are.
     */
    internal inline fun <reified T> jsonObjectToMap(jsonObject: JsonObject): Map<String, T> {
        return jsonObject.mapValues { when (val value = it.value) {
            is JsonPrimitive -> value.let { primitive ->
                if (primitive.isString) primitive.content
                else if (primitive.booleanOrNull != null) primitive.boolean
                else if (primitive.longOrNull != null) primitive.long
                else if (primitive.doubleOrNull != null) primitive.double
                else primitive
            }
            is JsonObject -> value
            is JsonArray -> value
        } as T }
    }

    /**
     * Returns null when decoding fails. SerializationException is an IllegalArgumentException, so
     * malformed JSON or missing required fields give null.
     */
    internal inline fun <reified T> deserializeMessage(string: String): T? =
        try {
            json.decodeFromString<T>(string)
        } catch (e: IllegalArgumentException) {
            null
        }

    /**
     * Returns null when T cannot be encoded, for example when no serializer fits a polymorphic
     * value.
     */
    internal inline fun <reified T> serializeMessage(value: T): String? =
        try {
            json.encodeToString(value)
        } catch (e: IllegalArgumentException) {
            null
        }
}
