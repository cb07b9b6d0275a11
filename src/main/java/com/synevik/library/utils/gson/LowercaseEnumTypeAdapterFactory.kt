/*
 * Gson factory that reads and writes every enum as the lowercase form of its toString value, so a
 * constant ACTIVE is written as "active" and read back from "active".
 */
package com.synevik.library.utils.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Locale

internal class LowercaseEnumTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        // Returning null for non-enum types lets Gson fall through to its other adapter factories.
        return if (rawType == null || !rawType.isEnum) {
            null
        } else {
            // The lookup table is built once per enum type; if two constants lowercase to the same
            // key, associate keeps the later one.
            @Suppress("UNCHECKED_CAST")
            val map = rawType.enumConstants?.associate { value ->
                value.toString().lowercase(Locale.US) to value
            } ?: emptyMap()

            object : TypeAdapter<T>() {
                override fun read(reader: JsonReader): T? {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull()
                        return null
                    }

                    // Matching is exact against the lowercased keys, so input such as "Active" or
                    // an unknown value yields null instead of an error.
                    @Suppress("UNCHECKED_CAST")
                    return map[reader.nextString()] as? T
                }

                override fun write(out: JsonWriter, value: T?) {
                    if (value == null) {
                        out.nullValue()
                    } else {
                        out.value(value.toString().lowercase(Locale.US))
                    }
                }
            }
        }
    }
}
