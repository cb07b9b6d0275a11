/*
 * Turns an outgoing message into the payload for sending. Header fields and file descriptors are
 * copied first. Content is then computed from the message parts by one mapper and from the files
 * by another. The file values for mimeType, sourceUrl and checksum are appended as strings after
 * the part values, so the parts bundle has to be applied first.
 */
package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.repository.models.mappers.messages.content.MessagePartsToContentMapper
import com.synevik.library.repository.models.mappers.messages.content.OutFilesToContentBundle
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.remote.messages.model.MessageSendModel
import com.synevik.library.utils.Mapper

class MessageOutModelToSendModelMapper : Mapper<MessageOutModel, MessageSendModel> {

    override suspend fun map(model: MessageOutModel): MessageSendModel {
        return MessageSendModel(
            position = model.index,
            id = model.id,
            type = model.type,
            sender = model.sender,
            subject = model.subject,
            files = model.files?.map {
                MessageSendModel.File(
                    name = it.name,
                    url = it.url,
                    mimeType = it.mimeType,
                    size = it.size,
                    checksum = it.checksum
                )
            } ?: emptyList(),
            uuid = model.uuid
        ).also {
            // Only a parts bundle with non-empty content sets contents, mimeType and sourceUrl.
            // Empty content sends an empty contents list and leaves the other two untouched.
            val bundle = MessagePartsToContentMapper().map(model.parts)
            if (bundle.content.isNotEmpty()) {
                it.contents = bundle.content
                it.mimeType = bundle.mimeType
                it.sourceUrl = bundle.sourceUrl
                // The checksum is written only when the message has a non-blank id.
                if (!model.id.isNullOrBlank()) {
                    it.checksum = bundle.checksum
                }
            } else {
                it.contents = emptyList()
            }

            val filesBundle = model.files?.let { files -> OutFilesToContentBundle().map(files) }
            if (filesBundle != null) {
                // A null field becomes "" before the file value is appended. For example, a parts
                // mimeType "a" and a files mimeType "b" give "ab".
                it.mimeType = (it.mimeType ?: "") + filesBundle.mimeType
                it.sourceUrl = (it.sourceUrl ?: "") + filesBundle.sourceUrl
                if (!model.id.isNullOrBlank()) {
                    it.checksum = (it.checksum ?: "") + filesBundle.checksum
                }
            }
        }
    }

}
