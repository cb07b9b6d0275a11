/*
 * Reads a time value into TimeData holding milliseconds. A JSON null gives a default TimeData.
 * Otherwise it tries whole seconds first, then a ten-digit seconds value with three decimal
 * places, then three date-time patterns from most to least precise.
 */
package com.synevik.library.repository.remote.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.synevik.library.repository.models.time.TimeData
import com.synevik.library.utils.extensions.parseTimeAny
import java.lang.reflect.Type

internal class TimeDataDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any {
        val timeData = TimeData()

        if (json is JsonNull) return timeData

        val timeValue = json.asString

        // Plain numbers are seconds, stored as milliseconds
        val timestamp = timeValue.toLongOrNull()?.times(1000)

        if (timestamp != null) {
            timeData.time = timestamp
            return timeData
        }

        // A value such as "1234567890.123" fails toLongOrNull above. Dropping the dot gives
        // 1234567890123, which is already milliseconds, so no multiplication is applied.
        if (timeValue.matches(Regex("\\d{10}\\.\\d{3}"))) {
            timeData.time = timeValue.replace(".", "").toLongOrNull() ?: 0
            return timeData
        }

        timeData.time = timeValue.parseTimeAny(
            "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm"
        )

        return timeData
    }
}
