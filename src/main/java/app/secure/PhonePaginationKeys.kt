package app.secure

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.preferencesDataStore
import com.velrato.core.domain.entry.PhoneValidity

private const val PHONES_DATA_STORE_NAME = "second_phone_pagination_data_store"

// Pagination metadata
private const val PREF_LAST_LOADED_PAGE = "PREF_LAST_LOADED_PAGE"
private const val PREF_PHONES_TOTAL = "PREF_PHONES_TOTAL"
private const val PREF_IS_LAST_PAGE = "PREF_IS_LAST_PAGE"

/**
 * The preferencesDataStore delegate keeps one DataStore instance per file name; its one migration
 * takes each pagination key of each validity over from the older "common_prefs" shared preferences.
 */
val Context.dataStore by preferencesDataStore(
    name = PHONES_DATA_STORE_NAME,
    produceMigrations = { context ->
        listOf(
            SharedPreferencesMigration(
                context,
                "common_prefs",
                PhoneValidity.entries.flatMap { v -> paginationPrefKeys.map { toValidityKey(it, v) } }.toSet(),
            )
        )
    },
)

val paginationPrefKeys = listOf<String>(
    PREF_LAST_LOADED_PAGE,
    PREF_PHONES_TOTAL,
    PREF_IS_LAST_PAGE
)

/**
 * The same base key gives a distinct key for each validity. For example, PREF_IS_LAST_PAGE becomes
 * EXPIRED_PREF_IS_LAST_PAGE.
 */
fun toValidityKey(base: String, validity: PhoneValidity): String =
    when (validity) {
        PhoneValidity.Active -> "ACTIVE_$base"
        PhoneValidity.Expired -> "EXPIRED_$base"
    }
