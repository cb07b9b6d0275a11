/*
 * Turns an outgoing chat message into its database row, the reverse of
 * MessageOutModelFromDbMapper. Scalar fields are copied across. The parts, files, department, kb
 * entry and bot answer are flattened into JSON text by a Gson instance that writes Uri values as
 * plain strings. Two derived columns, flag and isDeleted, are worked out here from the message's
 * read status and its deletion state.
 */
package com.synevik.library.repository.models.mappers.messages.cache

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.synevik.library.repository.models.mappers.messages.content.MessagePartsToContentMapper
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel
import com.synevik.library.utils.Mapper
import com.synevik.library.utils.constants.isReadFlag

class MessageOutModelToDbMapper : Mapper<MessageOutModel, DMessageOutModel> {

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Uri::class.java, UriJsonAdapter())
        .create()

    override suspend fun map(model: MessageOutModel): DMessageOutModel {
        val messageId = model.messageId
        val type = model.type
        val name = model.name
        // Parts are first converted by a fresh MessagePartsToContentMapper, and only its content
        // is stored. This is the text the reading mapper later parses as a MessagePart list.
        val contentJson = gson.toJson(MessagePartsToContentMapper().map(model.parts).content)
        val email = model.email
        val title = model.title
        val subject = model.subject
        // Gson writes a null value as the text "null" rather than leaving the column null, so
        // these four JSON columns are never null after this mapper.
        val filesJson = gson.toJson(model.files)
        val departmentJson = gson.toJson(model.department)
        val kbJson = gson.toJson(model.kb)
        val botAnswerJson = gson.toJson(model.botAnswer)
        val date = model.date
        val status = model.status
        val readStatus = model.readStatus
        // True only when isReadFlag returns exactly false for the read status; any other result
        // stores false.
        val readStatusFlag = isReadFlag(readStatus) == false
        val isDeletedFlag = model.isDeleted()
        val isBot = model.isBot
        val isSelf = model.isSelf
        val rating = model.rating

        return model.run {
            DMessageOutModel(
                messageId = messageId,
                type = type,
                name = name,
                contentJson = contentJson,
                email = email,
                title = title,
                subject = subject,
                filesJson = filesJson,
                departmentJson = departmentJson,
                kbJson = kbJson,
                botAnswerJson = botAnswerJson,
                date = date,
                status = status,
                readStatus = readStatus,
                flag = readStatusFlag,
                isDeleted = isDeletedFlag,
                isBot = isBot,
                isSelf = isSelf,
                rating = rating
            )
        }
    }
}
