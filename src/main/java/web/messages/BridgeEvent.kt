package web.messages

/**
 * An event the app sends to the support chat's web page: its [name] goes out as the message's type and its [data]
 * as the payload (a notification, a navigation or a page event).
 */
sealed interface BridgeEvent {
    val name: String
    val data: Any?

    data class NotificationEvent(val actionType: String, val payload: Map<String, Any?>) : BridgeEvent {
        override val name get() = actionType
        override val data get() = payload
    }

    data class NavigationEvent(val actionType: String, val payload: Map<String, Any?>) : BridgeEvent {
        override val name get() = actionType
        override val data get() = payload
    }

    data class PageEvent(val eventType: String, override val data: Map<String, Any?>) : BridgeEvent {
        override val name get() = eventType
    }
}
