/*
 * Declares the contract for getting call access tokens per phone provider: a new token is
 * requested for a phone number and country code, or the stored one is read. Requests return one of
 * three sealed outcomes.
 */
package com.velrato.rep_user.domain

import com.velrato.rep.numbers.domain.PhoneProvider

interface CallAccessTokenNetworkService {
    sealed class RequestTokenResult {
        class Success(val token: String) : RequestTokenResult()
        class Error(val text: String) : RequestTokenResult()
        /**
         * Returned when the balance does not cover a call; carries the call price and an error
         * text for display.
         */
        data class NotEnoughBalance(val callPrice: String, val errorText: String) :
            RequestTokenResult()
    }

    suspend fun requestToken(ownerId: String, label: String, provider: PhoneProvider): CallAccessTokenNetworkService.RequestTokenResult

    suspend fun fetchStoredToken(provider: PhoneProvider): List<String>
}
