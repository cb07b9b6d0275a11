package com.velrato.core_network.domain

import kotlinx.coroutines.flow.StateFlow

/**
 * Tells observers whether the user's auth token is still accepted by the server.
 */
interface AuthTokenStatusManager {
    val tokenStatusFlow: StateFlow<TokenStatus>

    fun updateTokenStatus(newStatus: TokenStatus)

    enum class TokenStatus {
        Valid,
        Invalid
    }
}
