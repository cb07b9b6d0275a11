package prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/*
 * The preferences file of the second phones' pagination state (SecondPhonePaginationDataStore: the
 * last loaded page per validity). The delegate makes one DataStore per process for its file.
 */
val Context.secondPhonePaginationDataStore: DataStore<Preferences> by preferencesDataStore(name = "second_phone_pagination")
