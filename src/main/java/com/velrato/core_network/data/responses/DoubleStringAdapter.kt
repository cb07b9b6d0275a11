/*
 * Provides a Gson adapter that reads a Double whether the JSON holds a number or a numeric string,
 * and always writes it back as a JSON number.
 */
package com.velrato.core_network.data.responses

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class DoubleStringAdapter : JsonDeserializer<Double>, JsonSerializer<Double> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): Double {
        return when {
            // A number such as 12.5 is returned as it is. A string is parsed, so "12.5" gives 12.5
            // and "abc" gives 0.0.
            json is JsonPrimitive && json.asJsonPrimitive.isNumber -> json.asDouble
            // Booleans, arrays and objects fall through to 0.0 instead of throwing.
            json is JsonPrimitive && json.asJsonPrimitive.isString -> json.asString.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }
    }

    /**
     * A value read from "12.5" is written back as the number 12.5, not as a string.
     */
    override fun serialize(src: Double, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src)
    }
}
