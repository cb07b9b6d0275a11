/*
 * Only holds a SaveMessageUseCase and declares no behaviour of its own.
 */
package chat

import app.chat.usecase.SaveMessageUseCase

class IncomingChatMessageSaver(
    val saveIncomingChatMessageUseCase: SaveMessageUseCase,
)
