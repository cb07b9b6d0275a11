package app.secure

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import app.datastore.MigrationsFactory
import com.velrato.core.domain.entry.PhoneValidity

private const val PHONES_DATA_STORE_NAME = "second_phone_pagination_data_store"

// Pagination metadata
private const val PREF_LAST_LOADED_PAGE = "PREF_LAST_LOADED_PAGE"
private const val PREF_PHONES_TOTAL = "PREF_PHONES_TOTAL"
private const val PREF_IS_LAST_PAGE = "PREF_IS_LAST_PAGE"

/**
 * The preferencesDataStore delegate keeps one DataStore instance per file name, and the migrations
 * come from MigrationsFactory(3).
 */
val Context.dataStore by preferencesDataStore(
    name = PHONES_DATA_STORE_NAME,
    produceMigrations = MigrationsFactory(3),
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
        PhoneValidity.ACTIVE  -> "ACTIVE_$base"
        PhoneValidity.EXPIRED -> "EXPIRED_$base"
    }
