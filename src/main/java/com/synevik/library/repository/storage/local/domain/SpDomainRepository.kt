/*
 * Stores the account domain as a single string in SharedPreferences; get returns null when unset,
 * and setDomain(null) removes the key because Android treats a null putString as a removal.
 */
package com.synevik.library.repository.storage.local.domain

import android.content.SharedPreferences

internal class SpDomainRepository(
    private val preferences: SharedPreferences,
) : DomainRepository {

    private companion object {
        const val KEY_USER_DOMAIN = "domain"
    }

    override fun get(): String? {
        return preferences.getString(KEY_USER_DOMAIN, null)
    }

    override fun setDomain(domain: String?) {
        preferences.edit()
            .putString(KEY_USER_DOMAIN, domain)
            .apply()
    }
}
