package app.push

/**
 * A support-chat push as PushProcessingService reads it from the message data: title, body text and the
 * thread it belongs to (null when the push names none).
 */
data class PushMessage(
    val title: String,
    val body: String,
    val threadId: String?,
)
