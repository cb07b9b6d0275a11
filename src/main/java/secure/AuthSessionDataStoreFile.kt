package secure

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The preferences file that AuthSessionDataStore keeps the signed-in session in (adopted Firebase
 * uid, token provider and token, Binance refresh token, temporary user token). The delegate makes
 * one DataStore per process for the file.
 */
val Context.authSessionDataStore: DataStore<Preferences> by preferencesDataStore(name = "auth_session")
