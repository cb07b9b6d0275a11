/*
 * Keeps the auth token status in a StateFlow: callers push changes through updateTokenStatus and
 * observers collect a read-only view that replays only the latest value.
 */
package com.velrato.core_network.data

import com.velrato.core_network.domain.AuthTokenStatusManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AuthTokenStatusManagerImpl : AuthTokenStatusManager {
    /**
     * Starts as Valid until the first update arrives.
     */
    private val _tokenStatus = MutableStateFlow(AuthTokenStatusManager.TokenStatus.Valid)
    override val tokenStatusFlow: StateFlow<AuthTokenStatusManager.TokenStatus> get() = _tokenStatus.asStateFlow()

    override fun updateTokenStatus(newStatus: AuthTokenStatusManager.TokenStatus) {
        _tokenStatus.value = newStatus
    }
}
