package app.session

import app.cache.IntroBodyLambda
import app.payment3.PaymentOutcome
import app.repository2.TokenStore
import factories.VerifyRequestSupplier
import java.util.concurrent.ConcurrentHashMap
import nn.p_2

class SessionManager() : TokenStore {
    private val sessionIdFactory: () -> String = VerifyRequestSupplier(2)
    private val pendingResults = ConcurrentHashMap<String, p_2<PaymentOutcome>>()

    /**
     * Each call opens a new pending entry under a fresh id; the other methods only act on ids from
     * here until setToken removes them.
     */
    override fun getToken(): String =
        sessionIdFactory().also { sessionId ->
            pendingResults[sessionId] = IntroBodyLambda.create()
        }

    override fun setToken(sessionId: String) {
        pendingResults.remove(sessionId)
    }

    override suspend fun loadPage(sessionId: String): PaymentOutcome {
        // Throws IllegalStateException for an id never opened or already removed.
        return (pendingResults[sessionId] ?: error("Session $sessionId is not open")).await()
    }

    override fun storePage(sessionId: String, result: PaymentOutcome) {
        // A result for an unknown or removed id is dropped silently.
        pendingResults[sessionId]?.V(result)
    }
}
