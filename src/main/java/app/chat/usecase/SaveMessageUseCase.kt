package app.chat.usecase

import payment.remote.PaymentApi

/**
 * Stores a chat message that arrived by push. PushProcessingService reaches the chats repository through it
 * and stores the message there (as incoming, under the push's id) before any notification is shown.
 */
class SaveMessageUseCase(val repository: PaymentApi)
