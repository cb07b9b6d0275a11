/*
 * Keeps the Binance access token in shared preferences and clears it whenever the user repository
 * reports NotAuthorized, through a collector launched at construction on the given app scope.
 */
package com.velrato.feature_auth.data.binance

import android.content.SharedPreferences
import com.velrato.feature_auth.domain.binance.BinanceSignInRepository
import com.velrato.rep_user.domain.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BinanceSignInRepositoryImpl(
    private val sharedPrefs: SharedPreferences,
    private val userRepository: UserRepository,
    appScope: CoroutineScope
) : BinanceSignInRepository {

    companion object {
        private const val PREF_BINANCE_USER_REF_TOKEN = "PREF_BINANCE_USER_REF_TOKEN"
    }

    init {
        // Clear the stored token once the user is logged out
        appScope.launch {
            userRepository.events.collect {
                if (it == UserRepository.LoginState.NotAuthorized) saveToken(null)
            }
        }
    }

    override fun saveToken(accessToken: String?) {
        // Putting null removes the key, and apply writes without blocking the caller.
        sharedPrefs.edit().putString(PREF_BINANCE_USER_REF_TOKEN, accessToken).apply()
    }
}
