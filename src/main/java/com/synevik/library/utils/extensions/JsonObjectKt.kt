/*
 * Reads an int from a Gson object through its string form, giving null for a missing key, JSON
 * null or non-integer text such as "1.5".
 */
package com.synevik.library.utils.extensions

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

fun JsonObject.getIntOrNull(key: String): Int? {
    val element: JsonElement? = this.get(key)

    if (element == null || element is JsonNull) {
        return null
    }

    return element.asString?.toIntOrNull()
}
