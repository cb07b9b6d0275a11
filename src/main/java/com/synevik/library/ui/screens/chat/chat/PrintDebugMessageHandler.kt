/*
 * Builds a debug report chosen by a menu type string, wraps it as a test message and appends it to
 * the open chat's message list. Each known type reads a snapshot once: the SDK version, the stored
 * user model, the chat state flow value, or the socket status with its subscribed events. Unknown
 * types still produce a message that names the type.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.screens.chat.delegates.TestMessageDelegate
import com.synevik.library.utils.extensions.addHeading
import com.synevik.library.utils.extensions.appendBold
import com.synevik.library.utils.extensions.appendList

internal suspend fun HcChatViewModel.printDebugMessageHandler(type: String) {
    // For example, type "FOO" matches no branch and yields the text "Unknown debug type: FOO".
    val content = when (type) {
        "MENU_SHOW_SDK_DATA" -> {
            buildString {
                appendBold("Version:")
                append(" ")
                append("3.4.7")
            }
        }

        "MENU_SHOW_USER_DATA_VALUE" -> {

            val userData = getUserModel()
            buildString {
                addHeading(
                    level = 3,
                    title = "User Info"
                )

                // A missing user still yields the heading followed by a plain notice, so the
                // report is never empty.
                if (userData == null) {
                    append("No user information available.")
                } else {
                    appendList(
                        block = UserInfoBlock(
                            user = userData
                        )
                    )
                }
            }
        }

        "MENU_SHOW_CHAT_STATUS" -> {
            val chatState = chatStateFlow.value
            buildString {
                addHeading(
                    level = 3,
                    title = "Chat State"
                )

                appendList(
                    block = ChatStateBlock(
                        chatState = chatState
                    )
                )
            }
        }

        "MENU_SHOW_CONNECTION_STATUS" -> {
            val socketStatus = observeSocketStatusUseCase.status.value
            buildString {
                addHeading(
                    level = 3,
                    title = "Socket Status"
                )
                appendList(
                    block = SocketStatusBlock(
                        socketStatus = socketStatus
                    )
                )
                // The blank line separates the status list from the events heading below it.
                appendLine()
                addHeading(
                    level = 4,
                    title = "Events"
                )
                if (socketStatus.events.isEmpty()) {
                    append("No events subscribed.")
                } else {
                    // Each event becomes its own dash-prefixed line; for example, two events give
                    // two lines.
                    socketStatus.events.forEach { event ->
                        append("- ")
                        appendLine(event)
                    }
                }
            }
        }

        else -> {
            "Unknown debug type: $type"
        }
    }

    val testMessage = TestMessageDelegate.sendTestMessage(viewModel = this, message = content)

    // The test message is added through the same path that incoming messages of the open chat use.
    messagesDelegate.handleMessagesAdded(listOf(testMessage))
}
