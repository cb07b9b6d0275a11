package web.messages

/**
 * A message the support chat's web page posts to the app ({v, type, payload} through window.AndroidChatBridge):
 * the widget is ready, its unread count, it asks to close, it asks for an attachment, or it reports an error.
 */
sealed interface WebMessage {

    data object ReadyMessage : WebMessage

    data class UnreadMessage(val count: Int) : WebMessage

    data object RequestCloseMessage : WebMessage

    class RequestAttachmentMessage : WebMessage

    data class ErrorMessage(val code: String?, val message: String?) : WebMessage
}
