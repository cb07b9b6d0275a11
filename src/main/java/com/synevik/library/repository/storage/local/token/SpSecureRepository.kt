/*
 * Persists access and refresh tokens plus registration data in SharedPreferences as Gson JSON.
 * Tokens are keyed by a prefix plus a user or domain string. Every token write also records that
 * string under last_user, and later reads use it to find the matching entry. Until storeToken has
 * run, getToken and getRefreshToken return null. The in-memory currentUser set by setCurrentUser
 * is separate from last_user and no token read or write consults it.
 */
package com.synevik.library.repository.storage.local.token

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.synevik.library.repository.models.local.InitModel
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import kotlin.text.Charsets

internal class SpSecureRepository(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : SecureRepository {

    /**
     * Held only in memory and lost when this instance is recreated, unlike last_user, which
     * persists.
     */
    private var currentUser: String? = null

    override fun getCurrentUser() = currentUser

    override fun getToken(): Token? = readToken("key_token_")

    override fun getRefreshToken(): Token? = readToken("key_refresh_token_")

    override fun getRegistrationData(): InitModel? = sharedPreferences.getString(
        KEY_REGISTRATION_DATA, null
    )?.let {
        // Streams the stored string through a UTF-8 reader so Gson parses it with a JsonReader; a
        // missing key yields null before any parsing.
        val reader = JsonReader(
            BufferedReader(
                InputStreamReader(ByteArrayInputStream(it.toByteArray(Charsets.UTF_8)), Charsets.UTF_8),
                8192
            )
        )
        gson.fromJson(reader, TypeToken.get(InitModel::class.java))
    }

    private fun readToken(prefix: String): Token? {
        // The key suffix comes from the last saved user, not the currentUser field, so the result
        // follows whatever storeToken wrote most recently.
        val currentUser = sharedPreferences.getString(KEY_LAST_USER, null)

        return currentUser?.let {
            sharedPreferences.getString(prefix + it, null)?.let { json ->
                val reader = JsonReader(
                    BufferedReader(
                        InputStreamReader(ByteArrayInputStream(json.toByteArray(Charsets.UTF_8)), Charsets.UTF_8),
                        8192
                    )
                )
                gson.fromJson(reader, TypeToken.get(Token::class.java))
            }
        }
    }

    override fun saveToken(domain: String, token: Token) {
        storeToken(domain, "key_token_", token)
    }

    /**
     * A null domain falls back to last_user; if neither exists, the refresh token is not stored.
     */
    override fun saveRefreshToken(domain: String?, token: Token) {
        val currentUser =
            domain ?: sharedPreferences.getString(
                KEY_LAST_USER, null
            ) ?: return

        storeToken(currentUser, "key_refresh_token_", token)
    }

    override fun saveRegistrationData(data: InitModel) {
        sharedPreferences
            .edit()
            .putString(KEY_REGISTRATION_DATA, gson.toJson(data))
            .apply()
    }

    override fun setCurrentUser(username: String?) {
        this.currentUser = username
    }

    private fun storeToken(currentUser: String, prefix: String, token: Token) {
        // Fills a null or blank domain with the key string so the stored JSON names its owner;
        // this changes the token object passed in.
        if (token.getDomain().isNullOrBlank())
            token.setDomain(currentUser)
        sharedPreferences.edit()
            .putString(prefix + currentUser, gson.toJson(token))
            .putString(KEY_LAST_USER, currentUser)
            .apply()
    }

    override fun remove(username: String?) {
        // When no username is given, the last saved user decides which token keys are cleared.
        val currentAccount: String? = username ?: sharedPreferences.getString(KEY_LAST_USER, null)

        try {
            sharedPreferences.edit()
                .remove(KEY_LAST_USER)
                .remove(KEY_USERNAME)
                .remove(TOKEN_PREFIX + currentAccount)
                .remove(REFRESH_TOKEN_PREFIX + currentAccount)
                .apply()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        private const val KEY_USERNAME = "user_email"
        private const val TOKEN_PREFIX = "key_token_"
        private const val REFRESH_TOKEN_PREFIX = "key_refresh_token_"
        private const val KEY_LAST_USER = "last_user"
        private const val KEY_REGISTRATION_DATA = "registration_data"
    }
}
