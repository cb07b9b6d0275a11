/*
 * Holds a chat's two phone numbers: the user's own and the companion's.
 */
package app.chat

import app.model3.Model

data class ChatParticipantsEntry(
    val myPhone: String,
    val companionPhone: String
) : Model
