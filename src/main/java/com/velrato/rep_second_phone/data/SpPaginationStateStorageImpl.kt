/*
 * Keeps pagination progress for phone lists in SharedPreferences, with a separate set of values
 * for each PhoneValidity, made by prefixing every key with ACTIVE_ or EXPIRED_. Each setter writes
 * one value in its own edit block. Getters read the value back with a default of 0 or false.
 * resetPagination removes all three values for one validity, or for every validity when it is
 * given null.
 */
package com.velrato.rep_second_phone.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.velrato.rep_second_phone.domain.SpPaginationStateStorage
import com.velrato.rep_second_phone.domain.entity.PhoneValidity

class SpPaginationStateStorageImpl(
    private val prefs: SharedPreferences,
) : SpPaginationStateStorage {

    companion object {
        private const val PREF_LAST_LOADED_PAGE = "PREF_LAST_LOADED_PAGE"
        private const val PREF_IS_LAST_PAGE = "PREF_IS_LAST_PAGE"
        private const val PREF_PHONES_TOTAL = "PREF_PHONES_TOTAL"
    }

    /**
     * The preferences must always be saved and loaded with the validity prefix. That's why all access methods
     * are private. Allow to access the values only from the methods that accept `validity`
     */
    private fun PhoneValidity.prefixedKey(key: String) = when(this) {
        PhoneValidity.Active -> "ACTIVE_$key"
        PhoneValidity.Expired -> "EXPIRED_$key"
    }

    override fun resetPagination(validity: PhoneValidity?) {
        // A null validity clears both the Active and the Expired entries; a given one clears only
        // its own, so Expired removes only the three EXPIRED_ keys.
        val keysToClear = validity?.let { listOf(validity) } ?: PhoneValidity.values().asList()

        // All removals happen in one edit block, so they are applied together rather than one by
        // one.
        prefs.edit {
            keysToClear.forEach {
                remove(it.prefixedKey(PREF_LAST_LOADED_PAGE))
                remove(it.prefixedKey(PREF_IS_LAST_PAGE))
                remove(it.prefixedKey(PREF_PHONES_TOTAL))
            }
        }
    }

    override fun isLastPageLoaded(validity: PhoneValidity): Boolean {
        // Returns false when nothing has been stored for this validity, such as after
        // resetPagination.
        return prefs.getBoolean(validity.prefixedKey(PREF_IS_LAST_PAGE), false)
    }

    override fun setCurrentPage(validity: PhoneValidity, page: Int) {
        prefs.edit {
            putInt(validity.prefixedKey(PREF_LAST_LOADED_PAGE), page)
        }
    }

    override fun setPageSize(validity: PhoneValidity, total: Int) {
        prefs.edit {
            putInt(validity.prefixedKey(PREF_PHONES_TOTAL), total)
        }
    }

    override fun setLastPageLoaded(validity: PhoneValidity, isLastPage: Boolean) {
        prefs.edit {
            putBoolean(validity.prefixedKey(PREF_IS_LAST_PAGE), isLastPage)
        }
    }

    override fun getCurrentPage(validity: PhoneValidity): Int {
        // Returns 0 when no page has been saved for this validity, including right after
        // resetPagination.
        return prefs.getInt(validity.prefixedKey(PREF_LAST_LOADED_PAGE), 0)
    }
}
