/*
 * Types of the chat details screen: the delivery state a message bubble shows.
 */
package com.velrato.feature_second_phone_chats.details.presentation

object ChatDetailsContract {
    enum class MessageStatus {
        Sending,
        Sent,
        Error
    }
}
