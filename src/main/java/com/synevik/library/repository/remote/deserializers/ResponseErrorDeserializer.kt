/*
 * Builds an NRequestError from an error body by reading its "code" and "message". The message may
 * be a plain string or an object whose "info" string is taken. A missing message becomes an empty
 * string, while code may stay null.
 */
package com.synevik.library.repository.remote.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.synevik.library.repository.models.NRequestError
import java.lang.reflect.Type

internal class ResponseErrorDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any {
        val obj = element?.asJsonObject

        val code = obj?.get("code")?.takeIf { !it.isJsonNull }?.asString
        val message =
            when {
                // For example {"message":{"info":"x"}} yields "x" and {"message":"y"} yields "y".
                obj?.get("message") != null && obj.get("message") is JsonObject -> {
                    obj["message"]?.asJsonObject?.get("info")?.takeIf { !it.isJsonNull }?.asString
                }
                else -> obj?.get("message")?.takeIf { !it.isJsonNull }?.asString
            }

        return NRequestError(
            message = message ?: "",
            code = code
        )
    }
}
