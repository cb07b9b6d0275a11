package secure

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/*
 * The preferences files of the core data stores that take a DataStore<Preferences>: the last seen
 * app version (AppVersionDataStore), the reviewer flag (ReviewModeDataStore) and the contacts
 * permission flag (ContactsDataStore). Each delegate makes one DataStore per process for its file.
 */
val Context.appVersionDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_version")

val Context.reviewModeDataStore: DataStore<Preferences> by preferencesDataStore(name = "review_mode")

val Context.contactsDataStore: DataStore<Preferences> by preferencesDataStore(name = "contacts")
