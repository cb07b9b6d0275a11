/*
 * Turns one message JSON object into an NMessage in two passes. First Gson maps the whole object
 * by reflection, using TimeDataDeserializer for TimeData fields. Then fields whose JSON shape
 * varies are read again from the raw object and overwrite the first result: techData, file, the
 * flat broadcast fields and attachments. File entries from "file" and array-form "attachments" end
 * up in one files list.
 */
package com.synevik.library.repository.remote.deserializers

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.synevik.library.repository.models.remote.messages.NBroadcast
import com.synevik.library.repository.models.remote.messages.NFile
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.repository.models.remote.messages.NMessageAttachment
import com.synevik.library.repository.models.remote.messages.NTechData
import com.synevik.library.repository.models.time.TimeData
import com.synevik.library.utils.extensions.getIntOrNull
import java.lang.reflect.Type

internal class NMessageItemDeserializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        // A new Gson is built on every call with only the TimeData adapter registered, so nested
        // types are read with Gson's defaults and the passed context is not consulted.
        val gson = GsonBuilder()
            .registerTypeAdapter(TimeData::class.java, TimeDataDeserializer())
            .create()

        val message = gson.fromJson(json, NMessage::class.java)
        val jsonObject = json.asJsonObject

        if (jsonObject.has("techData")) {
            val techDataElement = jsonObject["techData"]
            // Only a non-array techData is parsed into NTechData; an array form is skipped and
            // keeps the first-pass value.
            if (techDataElement !is JsonArray) {
                message.techData = gson.fromJson(techDataElement, NTechData::class.java)
            }
        }

        if (jsonObject.has("file")) {
            val fileElement = jsonObject["file"]
            // A single file object is wrapped into a one-element list, so files is always a list;
            // null or primitive values leave files as the first pass set them.
            when (fileElement) {
                is JsonArray -> {
                    message.files = gson.fromJson(
                        fileElement,
                        object : TypeToken<List<NFile>>() {}.type
                    )
                }
                is JsonObject -> {
                    val file = gson.fromJson(fileElement, NFile::class.java)
                    message.files = listOf(file)
                }
                else -> Unit
            }
        }

        // A nested "broadcast" object takes precedence. Only flat fields build one, with missing
        // ids defaulting to -1 and missing types to 0. A parse failure is printed and the
        // first-pass broadcast is kept.
        if (!jsonObject.has("broadcast") && jsonObject.has("broadcastId")) {
            try {
                message.broadcast = NBroadcast(
                    jsonObject.getIntOrNull("broadcastId") ?: -1,
                    jsonObject.getIntOrNull("broadcastType") ?: 0,
                    jsonObject.getIntOrNull("broadcastSendingType") ?: 0,
                    jsonObject.getIntOrNull("broadcastChat") ?: -1
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (jsonObject.has("attachments")) {
            val attachmentsElement = jsonObject["attachments"]
            // An object becomes the single attachment. An array is read as files and appended
            // after any entries from "file", so one file object plus two attachments gives three
            // files, in that order.
            if (attachmentsElement !is JsonArray) {
                message.attachment = gson.fromJson(attachmentsElement, NMessageAttachment::class.java)
            } else {
                val attachmentsList: List<NFile> = gson.fromJson(
                    attachmentsElement,
                    object : TypeToken<List<NFile>>() {}.type
                )
                message.files = (message.files ?: emptyList()) + attachmentsList
            }
        }

        return message
    }
}
