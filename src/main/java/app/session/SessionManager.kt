/*
 * Links session ids to pending payment outcomes. getToken opens a session, storePage completes it,
 * loadPage suspends until it completes, and setToken drops it. The map is concurrent, so these
 * calls can come from different threads.
 */
package app.session

import app.payment3.PaymentOutcome
import app.repository2.TokenStore
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred

class SessionManager() : TokenStore {
    private val sessionIdFactory: () -> String = { UUID.randomUUID().toString() }
    private val pendingResults = ConcurrentHashMap<String, CompletableDeferred<PaymentOutcome>>()

    override fun getToken(): String =
        sessionIdFactory().also { sessionId ->
            pendingResults[sessionId] = CompletableDeferred()
        }

    override fun setToken(sessionId: String) {
        pendingResults.remove(sessionId)
    }

    override suspend fun loadPage(sessionId: String): PaymentOutcome {
        // Throws at once for an id that was never opened or was already dropped.
        return (pendingResults[sessionId] ?: error("Session $sessionId is not open")).await()
    }

    override fun storePage(sessionId: String, result: PaymentOutcome) {
        // Unknown ids are ignored, and a second completion of the same session has no effect.
        pendingResults[sessionId]?.complete(result)
    }
}
