/*
 * Forwards checkout, subscription, purchase, renewal and top-up requests to ApiService unchanged,
 * with return types taken from ApiService. Nothing here wraps the calls in apiResultOf, so any
 * exception thrown by the service reaches the caller directly.
 */
package com.velrato.core.payment.internal.data.datasource.remote.impl

import app.network.api.ApiService

internal class CheckoutRemoteDataSourceImpl(
    private val api: ApiService,
) {
    /**
     * The nullable price is passed through as is.
     */
    suspend fun fetchMethods(id: String, price: Double?) = api.fetchMethods(id, price)
    suspend fun subscribeProfile(userId: String, productId: String, receipt: String, charge: String, append: Boolean)
        = api.subscribeProfile(userId, productId, receipt, charge, append)
    suspend fun purchaseProfile(userId: String, productId: String, receipt: String, charge: String, append: Boolean)
        = api.purchaseProfile(userId, productId, receipt, charge, append)
    suspend fun topUpProfile(userId: String, productId: String, receipt: String)
        = api.topUpProfile(userId, productId, receipt)
    /**
     * These two calls identify the profile by an Int id, while the calls above take a String
     * userId.
     */
    suspend fun renewProfile(id: Int, productId: String, receipt: String)
        = api.renewProfile(id, productId, receipt)
    suspend fun topUpBalance(id: Int, productId: String)
        = api.topUpBalance(id, productId)
}
