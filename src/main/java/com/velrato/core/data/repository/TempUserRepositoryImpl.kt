/*
 * Manages the temporary user's token and a recorded successful purchase. The token lives in the
 * auth session store, where it is read, replaced or cleared. fetchTempUserToken only gets a new
 * token from the remote source without saving it, so callers pair it with saveTempUserToken. The
 * purchase is kept in SharedPreferences as the ordinal of a SuccessPurchase entry.
 * withRegistrationLock runs callers' registration work one caller at a time through a single
 * mutex.
 */
package com.velrato.core.data.repository

import android.content.SharedPreferences
import com.velrato.core.data.datasource.remote.impl.TempUserRemoteDataSourceImpl
import com.velrato.core.domain.repository.TempUserRepository
import com.velrato.core_network.data.mapThrowableToResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.velrato.core.data.datasource.local.AuthSessionLocalDataSource
import logging.Logger2
import app.model3.Result2

class TempUserRepositoryImpl(
    private val sharedPrefs: SharedPreferences,
    private val authSessionLocalDataSource: AuthSessionLocalDataSource,
    private val tempUserRemoteDataSource: TempUserRemoteDataSourceImpl
) : TempUserRepository {

    companion object {
        private const val KEY_SUCCESS_PURCHASE = "PREF_TEMP_USER_SUCCESS_PURCHASE"
    }

    private val registrationMutex = Mutex()

    override fun getAuthToken(): String? {
        return authSessionLocalDataSource.getSession().tempUserToken
    }

    override suspend fun fetchTempUserToken(): Result2<String> {
        return try {
            val token = tempUserRemoteDataSource.getTempUserToken()
            Result2.Success(token)
        } catch (e : Exception) {
            Logger2.d(e)
            Result2.mapThrowableToResult(e)
        }
    }

    override fun saveTempUserToken(token: String) {
        authSessionLocalDataSource.update { it.copy(tempUserToken = token) }
    }

    override fun clearTempUserToken() {
        authSessionLocalDataSource.update { it.copy(tempUserToken = null) }
    }

    override fun hasSuccessPurchase() = getSuccessPurchase() != null

    /**
     * A missing key yields -1, and getOrNull turns that or any out-of-range ordinal into null,
     * which reads as no purchase. For example, a stored 5 with three entries gives null.
     */
    override fun getSuccessPurchase(): TempUserRepository.SuccessPurchase? {
        return TempUserRepository.SuccessPurchase.entries.getOrNull(
            sharedPrefs.getInt(KEY_SUCCESS_PURCHASE, -1)
        )
    }

    override fun saveSuccessPurchase(purchase: TempUserRepository.SuccessPurchase) {
        // The saved number is the entry's position, so reordering SuccessPurchase entries changes
        // which purchase a stored value maps to.
        sharedPrefs.edit()
            .putInt(KEY_SUCCESS_PURCHASE, purchase.ordinal)
            .apply()
    }

    override fun clearSuccessPurchase() {
        sharedPrefs.edit()
            .remove(KEY_SUCCESS_PURCHASE)
            .apply()
    }
    
    /**
     * The Mutex is not reentrant, so calling withRegistrationLock again from inside block suspends
     * forever. The lock is released when block returns or throws.
     */
    override suspend fun <T> withRegistrationLock(block: suspend () -> T): T {
        registrationMutex.withLock {
            return block()
        }
    }
}
