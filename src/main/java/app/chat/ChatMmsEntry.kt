/*
 * Describes one media attachment of a message by its URL and a video flag.
 */
package app.chat

import app.model3.Model

data class ChatMmsEntry(
    val url: String,
    val isVideo: Boolean
) : Model
