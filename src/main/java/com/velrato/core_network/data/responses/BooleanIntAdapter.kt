/*
 * Lets Gson read a Boolean from either a JSON boolean or a number, and write it back as 1 or 0; it
 * takes effect only once registered for Boolean.
 */
package com.velrato.core_network.data.responses

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

internal class BooleanIntAdapter : JsonDeserializer<Boolean>,
    JsonSerializer<Boolean> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Boolean {

        // Проверяем JSON, чтобы понять,
        // пришёл ли нам boolean или именно int.
        val isBool = json is JsonPrimitive && json.asJsonPrimitive.isBoolean
        return if (isBool) {
            json.asBoolean
        } else {
            // Any element that is neither boolean nor number, such as a string, gives false; a
            // number is true unless its int value is 0, so 2 or -1 give true while 0.5 truncates
            // to 0 and gives false.
            json is JsonPrimitive && json.asJsonPrimitive.isNumber && json.asInt != 0
        }
    }

    /**
     * true becomes 1 and false becomes 0, so a 5 read in comes back out as 1.
     */
    override fun serialize(
        src: Boolean,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {

        // выводим в JSON '0' если false, '1' если true
        return JsonPrimitive(if (src) 1 else 0)
    }
}
