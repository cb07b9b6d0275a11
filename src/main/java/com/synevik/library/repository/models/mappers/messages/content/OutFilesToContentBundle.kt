/*
 * Turns outgoing file attachments into a MessageContentBundle holding the same links as markdown,
 * link text and HTML. Each file is paired with its name and a URL built from its uuid, and all
 * three strings are joined from that one list, so they share the file order.
 */
package com.synevik.library.repository.models.mappers.messages.content

import com.synevik.library.repository.remote.messages.model.MessageContentBundle
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.Mapper
import com.synevik.library.utils.constants.buildImageUrl

internal class OutFilesToContentBundle : Mapper<List<MessageOutModel.File>, MessageContentBundle> {

    override suspend fun map(files: List<MessageOutModel.File>): MessageContentBundle {
        val filesData = files.map {
            Pair(it.name, buildImageUrl(2, it.uuid, null))
        }

        // With no files the three texts are null, not empty strings.
        if (filesData.isEmpty()) return MessageContentBundle(null, null, null, emptyList())

        val markdown = filesData.joinToString(separator = "") { pair ->
            "[${pair.first}](${pair.second})\n"
        }

        val pureFilesList = filesData.joinToString(separator = "") { pair ->
            "${pair.first} | ${pair.second}\n"
        }

        val html = filesData.joinToString(separator = "") { pair ->
            "<a href=\"${pair.second}\">${pair.first}</a><br>"
        }

        return MessageContentBundle(
            markdown = markdown,
            pureText = pureFilesList,
            html = html,
            emptyList()
        )
    }
}
