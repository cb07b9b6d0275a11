package app.repository2

import app.payment3.PaymentOutcome

interface TokenStore {
    fun getToken(): String

    fun setToken(token: String)

    /**
     * There are three outcomes: null, a Result, or a Result holding null. Callers must handle each
     * one.
     */
    suspend fun loadPage(token: String): Result<PaymentOutcome.Succeeded?>?

    fun storePage(token: String, outcome: PaymentOutcome)
}
