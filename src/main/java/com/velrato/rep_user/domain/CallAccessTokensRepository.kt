/*
 * Declares per-provider storage of call access tokens, exposed as a mutable state flow for
 * observers.
 */
package com.velrato.rep_user.domain

import com.velrato.rep.numbers.domain.PhoneProvider
import kotlinx.coroutines.flow.MutableStateFlow

interface CallAccessTokensRepository {
    fun observeTokens(phoneProvider: PhoneProvider): MutableStateFlow<List<String>>
    fun saveTokens(phoneProvider: PhoneProvider, tokens: List<String>)
    /**
     * Takes a nullable provider, so implementations may treat null differently from a single
     * provider.
     */
    fun resetTokens(phoneProvider: PhoneProvider?)
    /**
     * The first-phone-login flag is passed to the implementation's loading logic.
     */
    fun loadTokens(phoneProvider: PhoneProvider, isFirstPhoneLogin: Boolean): List<String>
}
