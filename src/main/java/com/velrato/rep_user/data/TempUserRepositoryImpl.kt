/*
 * Keeps the temporary user token in the app's one auth session (the core temporary-user store,
 * which the core auth repository reads too) and the kind of successful purchase in
 * SharedPreferences. Saving or clearing the token also pushes it to the HeaderTokenProvider, so
 * later requests carry it.
 */
package com.velrato.rep_user.data

import android.content.SharedPreferences
import com.velrato.core_network.domain.HeaderTokenProvider
import com.velrato.rep_user.domain.TempUserRepository

class TempUserRepositoryImpl(
    private val sharedPrefs: SharedPreferences,
    private val headerTokenProvider: HeaderTokenProvider,
    private val session: com.velrato.core.domain.repository.TempUserRepository
): TempUserRepository {

    override fun getToken(): String? = session.getAuthToken()
    override fun clearSuccessPurchase() = sharedPrefs.edit().remove(PREF_TEMP_USER_SUCCESS_PURCHASE).apply()

    override fun hasSuccessPurchase() = getSuccessPurchase() != null

    override fun getSuccessPurchase(): TempUserRepository.SuccessPurchase? {
        // The purchase is stored as its enum ordinal. The -1 default and any out-of-range value
        // both yield null, so the entry order must stay fixed for old values to read back
        // correctly.
        return TempUserRepository.SuccessPurchase.entries.getOrNull(sharedPrefs.getInt(PREF_TEMP_USER_SUCCESS_PURCHASE, -1))
    }

    override fun saveToken(token: String) {
        // getToken reads only the session, so the provider has to be updated here as well.
        headerTokenProvider.userTempToken = token
        session.saveTempUserToken(token)
    }

    override fun saveSuccessPurchase(purchase: TempUserRepository.SuccessPurchase) {
        sharedPrefs.edit().putInt(PREF_TEMP_USER_SUCCESS_PURCHASE, purchase.ordinal).apply()
    }

    override fun clearToken() {
        headerTokenProvider.userTempToken = null
        session.clearTempUserToken()
    }

    companion object {
        const val PREF_TEMP_USER_TOKEN = "PREF_TEMP_USER_TOKEN"
        const val PREF_TEMP_USER_SUCCESS_PURCHASE = "PREF_TEMP_USER_SUCCESS_PURCHASE"
    }
}
