/*
 * Describes one MMS attachment by its URL and a video flag.
 */
package app.chat.dto

data class ChatMmsDto(
    val url: String,
    val isVideo: Boolean,
)
