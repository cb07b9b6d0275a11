/*
 * Rebuilds an outgoing chat message from its cached database row. Plain fields are copied across
 * unchanged. The parts, files, department, kb entry and bot answer are decoded from stored JSON
 * text by a Gson instance that knows how to read MessagePart and Uri values. Decoded parts then
 * pass through the injected content mapper before they go into the result.
 */
package com.synevik.library.repository.models.mappers.messages.cache

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.synevik.library.repository.models.mappers.messages.content.NContentItemToMessageContentMapper
import com.synevik.library.repository.models.message.MMessageContent
import com.synevik.library.repository.remote.messages.model.KbOutModel
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.Mapper

class MessageOutModelFromDbMapper(private val contentMapper: NContentItemToMessageContentMapper) :
    Mapper<DMessageOutModel, MessageOutModel> {

    /**
     * Built once per mapper and reused for every call. The registered adapters decide how
     * MessagePart values and Uri fields are read back from the stored text.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(MessagePart::class.java, MessagePartJsonDeserializer())
        .registerTypeAdapter(Uri::class.java, UriJsonAdapter())
        .create()

    override suspend fun map(dbModel: DMessageOutModel): MessageOutModel {
        val messageId = dbModel.messageId
        val type = dbModel.type
        val name = dbModel.name
        // An empty contentJson gives no parts and skips both the JSON parsing and the content
        // mapper.
        val parts = if (dbModel.contentJson.isNotEmpty()) {
            // Gson returns null for the text "null", hence the fallback to an empty list. The
            // parts are then mapped with the sender fixed as CUSTOMER and a null third argument.
            val partsList: List<MessagePart>? = gson.fromJson(
                dbModel.contentJson,
                object : TypeToken<List<MessagePart>>() {}.type
            )
            contentMapper.map(MMessageContent(partsList ?: emptyList(), MessageModel.From.CUSTOMER, null))
        } else {
            emptyList()
        }
        val email = dbModel.email
        val title = dbModel.title
        val subject = dbModel.subject
        // Blank or missing files text gives an empty list. The stored text "null" still reaches
        // Gson and comes back as null, so files can end up null.
        val files: List<com.synevik.library.repository.remote.messages.model.KbOutModel>? =
            if (dbModel.filesJson.isNullOrBlank()) emptyList()
            else gson.fromJson(
                dbModel.filesJson,
                object : TypeToken<List<com.synevik.library.repository.remote.messages.model.KbOutModel>>() {}.type
            )
        // Department, kb and bot answer stay null when their column is null. The stored text
        // "null" also decodes to null, which matters because MessageOutModelToDbMapper writes null
        // objects that way.
        val department = dbModel.departmentJson?.let {
            gson.fromJson(it, MessageOutModel.Department::class.java)
        }
        val kb = dbModel.kbJson?.let {
            gson.fromJson(it, KbOutModel::class.java)
        }
        val botAnswer = dbModel.botAnswerJson?.let {
            gson.fromJson(
                it,
                MessageOutModel.BotAnswer::class.java
            )
        }
        val date = dbModel.date
        val status = dbModel.status
        val readStatus = dbModel.readStatus
        val isBot = dbModel.isBot
        val isSelf = dbModel.isSelf
        val rating = dbModel.rating

        return MessageOutModel(
            name = name,
            parts = parts,
            email = email,
            title = title,
            subject = subject,
            files = files,
            department = department,
            kb = kb,
            botAnswer = botAnswer,
            date = date,
            status = status,
            readStatus = readStatus,
            type = type,
            isBot = isBot,
            isSelf = isSelf,
            messageId = messageId,
            rating = rating
        )
    }
}
