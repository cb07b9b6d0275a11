/*
 * Suspends to return the owned Play subscription entries, without a Result wrapper.
 */
package app.repository2

import app.model3.OwnedPlaySubscriptionEntry

interface SnapshotSource {
    suspend fun fetchOwnedSubscriptions(): List<OwnedPlaySubscriptionEntry>
}
