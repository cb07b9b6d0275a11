/*
 * Holds the limits for MessageSender: a maximum file size and a maximum message length, both with
 * defaults that can be overridden.
 */
package com.synevik.library.repository.remote.messages

/**
 * Конфигурация для MessageSender
 */
internal data class MessageSenderConfig(
    val maxFileSize: Long = 16194304L,
    val maxMessageLength: Int = 5000 // 5000 символов
) {
    companion object
}
