/*
 * Stores the Binance token. The use case passes null when sign-in fails.
 */
package com.velrato.feature_auth.domain.binance

interface BinanceSignInRepository {
    fun saveToken(token: String?)
}
