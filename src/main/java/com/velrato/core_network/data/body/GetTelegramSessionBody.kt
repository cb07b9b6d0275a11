/*
 * Telegram session body holding one Long telegramId, with no custom serialized name.
 */
package com.velrato.core_network.data.body

class GetTelegramSessionBody(
    val telegramId: Long
)
