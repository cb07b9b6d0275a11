/*
 * Gson serializer that writes a MessagePart as a one-key JSON object. The key is the runtime
 * subclass's simple name and the value is that subclass's own serialized fields, so the concrete
 * type stays recorded in the stored text.
 */
package com.synevik.library.repository.models.mappers.messages.cache

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.synevik.library.ui.models.messages.MessagePart
import java.lang.reflect.Type

class MessagePartJsonSerializer : JsonSerializer<MessagePart> {

    override fun serialize(
        src: MessagePart?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        // With no context or no source value, nothing is produced and null is returned.
        if (context == null) {
            return null
        }
        if (src == null) {
            return null
        }
        val wrapper = JsonObject()
        // For a MessagePart.Text this gives "Text", so the result is shaped like {"Text": {...}}.
        val className = src::class.java.simpleName
        val propertyName = className
        // Every subtype is listed, so the when stays exhaustive. A new MessagePart subtype will
        // not compile until a branch is added here.
        val propertyValue = when (src) {
            is MessagePart.Article -> context.serialize(src)
            is MessagePart.BlockQuote -> context.serialize(src)
            is MessagePart.Bot -> context.serialize(src)
            is MessagePart.Code -> context.serialize(src)
            is MessagePart.Emoji -> context.serialize(src)
            is MessagePart.File -> context.serialize(src)
            is MessagePart.Image -> context.serialize(src)
            is MessagePart.Location -> context.serialize(src)
            is MessagePart.Story -> context.serialize(src)
            is MessagePart.System -> context.serialize(src)
            is MessagePart.Text -> context.serialize(src)
            is MessagePart.Video -> context.serialize(src)
        }
        wrapper.add(propertyName, propertyValue)
        return wrapper
    }
}
