/*
 * Declares the user account contract: state is read through plain getters and StateFlow/SharedFlow
 * getters, while the network calls (fetch, sign-ins, merge, attribution, mute toggle) suspend and
 * return Result2. getUserStatusFlow hands out a MutableStateFlow, so callers can publish a new
 * status as well as read one.
 */
package com.velrato.core.domain.repository

import app.model3.AttributionDataEntry
import app.model3.BinanceSignInResult
import app.model3.Result2
import app.model3.TelegramSignInResult
import app.model3.UserDataEntry
import app.model3.UserStatusEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The signed-in user: cached data, status, balance and the account calls (UserRepositoryImpl). */
interface UserRepository {
    fun initialize()
    fun getUserDataFlow(): StateFlow<UserDataEntry?>
    fun getLoginStateFlow(): SharedFlow<LoginState>
    fun isLoggedIn(): Boolean
    fun getCurrentUserData(): UserDataEntry?
    fun setUserData(userData: UserDataEntry?)
    fun logout()
    fun getBalance(): Double
    fun getLevel(): Int
    fun setAmount(amount: Double)
    fun setPendingAmount(amount: Double)
    fun setVerified(verified: Boolean)
    fun getUserId(): String
    /** The user's status; the splash publishes it again once the tiers are fetched. */
    fun getUserStatusFlow(): MutableStateFlow<UserStatusEntry>
    fun getUserStatus(): UserStatusEntry
    /**
     * Result2<*> gives callers only success or failure, no typed value.
     */
    suspend fun toggleGlobalMute(): Result2<*>
    suspend fun fetchUserData(): Result2<UserDataEntry>
    /**
     * attribution is nullable, so a sign-in can go without attribution data.
     */
    suspend fun signIn(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        attribution: AttributionDataEntry?
    ): Result2<UserDataEntry>
    suspend fun signInWithTelegram(initData: String): Result2<TelegramSignInResult>
    suspend fun signInWithBinance(code: String): Result2<BinanceSignInResult>
    /**
     * Unlike signInWithBinance, which returns a BinanceSignInResult, this gives back the
     * UserDataEntry.
     */
    suspend fun mergeWithBinance(code: String): Result2<UserDataEntry>
    suspend fun sendAttribution(attribution: AttributionDataEntry): Result2<Unit>

    enum class LoginState {
        Authorized,
        NotAuthorized
    }
}
