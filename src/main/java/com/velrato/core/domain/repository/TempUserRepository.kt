package com.velrato.core.domain.repository

import app.model3.Result2

/** The token of a user that has not signed up yet, and the purchase such a user made. */
interface TempUserRepository {
    fun getAuthToken(): String?
    suspend fun fetchTempUserToken(): Result2<String>
    fun saveTempUserToken(token: String)
    fun clearTempUserToken()
    fun hasSuccessPurchase(): Boolean
    fun getSuccessPurchase(): SuccessPurchase?
    fun saveSuccessPurchase(purchase: SuccessPurchase)
    fun clearSuccessPurchase()

    /** Runs registration blocks one at a time. */
    suspend fun <T> withRegistrationLock(block: suspend () -> T): T

    enum class SuccessPurchase {
        MobileData,
        SecondPhone
    }
}
