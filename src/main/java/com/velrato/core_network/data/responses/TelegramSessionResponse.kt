/*
 * Holds the session identifier string returned for a Telegram session.
 */
package com.velrato.core_network.data.responses

class TelegramSessionResponse(val sessionId: String)
