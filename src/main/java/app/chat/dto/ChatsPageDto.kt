/*
 * Holds one page of chats plus a nullable nextCursor value.
 */
package app.chat.dto

data class ChatsPageDto(
    val chats: ArrayList<ChatDto>,
    val nextCursor: Int?,
)
