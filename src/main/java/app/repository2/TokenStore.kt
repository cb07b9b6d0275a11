package app.repository2

import app.payment3.PaymentOutcome

interface TokenStore {
    fun getToken(): String

    fun setToken(token: String)

    /** Suspends until the checkout opened under token reports its outcome (storePage). */
    suspend fun loadPage(token: String): PaymentOutcome

    fun storePage(token: String, outcome: PaymentOutcome)
}
