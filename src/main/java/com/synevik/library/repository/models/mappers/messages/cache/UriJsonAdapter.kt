/*
 * Gson adapter that stores a Uri as its string form and reads it back, never producing a null Uri.
 */
package com.synevik.library.repository.models.mappers.messages.cache

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class UriJsonAdapter : JsonSerializer<Uri>, JsonDeserializer<Uri> {
    /**
     * An empty string, or an element with no string form such as a JSON object, decodes to
     * Uri.EMPTY instead of throwing.
     */
    override fun deserialize(
        src: JsonElement,
        srcType: Type,
        context: JsonDeserializationContext
    ): Uri = try {
        val src = src.asString
        if (src.isNullOrEmpty()) {
            Uri.EMPTY
        } else {
            Uri.parse(src)
        }
    } catch (ex: UnsupportedOperationException) {
        Uri.EMPTY
    }

    override fun serialize(
        src: Uri,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonPrimitive(src.toString())
}
