/*
 * The signed-in user: the auth token and the provider it came from, the user's data, balance and
 * status, and whether there is a session at all (a signed-in or a temporary user). events tells
 * when the user becomes authorized or not; the data and status flows follow each update.
 */
package com.velrato.rep_user.domain

import com.velrato.rep_user.domain.entity.UserStatus
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface UserRepository {
    val events: SharedFlow<LoginState>
    val userData: UserData?
    val balance: Double
    val level: Int
    val isAuthorized: Boolean
    val userId: String

    fun initializeHeaders(apsFlyerUid: String)
    fun saveAuthToken(token: String?, authProvider: AuthProvider)
    fun hasSession(): Boolean
    fun hasTempUser(): Boolean
    fun logout()
    fun updateUserData(userData: UserData?)
    fun getUserDataFlow(): StateFlow<UserData?>
    fun getStatusFlow(): StateFlow<UserStatus>
    fun getStatus(): UserStatus
    fun setGlobalMute(premiumStatus: Boolean)
    fun setBalance(balance: Double)
    fun setBonusBalance(bonusBalance: Double)

    enum class LoginState {
        Authorized,
        NotAuthorized
    }

    /**
     * providerId is what is stored with the token: 0 Firebase, 1 Telegram, 2 Binance.
     */
    enum class AuthProvider(val providerId: Int) {
        Firebase(0),
        Telegram(1),
        Binance(2)
    }
}
