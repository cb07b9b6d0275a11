/*
 * Holds every injected CallManager as one singleton so they can all be logged out with one call.
 */
package com.velrato.rep_user.domain

import com.google.common.collect.ImmutableSet
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CallManagersList @Inject constructor(
    val managers: ImmutableSet<@JvmSuppressWildcards CallManager>
) {
    /**
     * Calls each manager's suspending logout one at a time in set order; if one throws, the
     * managers after it are not logged out.
     */
    suspend fun logout() {
        managers.forEach { callManager ->
            callManager.logout()
        }
    }
}
