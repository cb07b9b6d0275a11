/*
 * Keeps attribution data in SharedPreferences: an id, a conversion map stored as Gson JSON with a
 * write time, and a boolean flag. setToken stores the id and also hands it to headerTokenProvider.
 * setValues replaces the map and resets the flag to false, clear sets the flag to true, and
 * isEnabled reads it. cache rebuilds an AttributionDataEntry from the stored id and the parsed
 * JSON on every read.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.api.UserIdentity
import app.model3.AttributionDataEntry
import app.repository2.PersistedSettings
import com.google.gson.Gson

internal class AttributionStore(
    private val sharedPrefs: SharedPreferences,
    private val headerTokenProvider: UserIdentity,
) : PersistedSettings {

    /**
     * One Gson instance serialises the map in setValues and parses it back in cache.
     */
    private val gson = Gson()

    override val token: String?
        get() = sharedPrefs.getString(AF_ID, null)

    /**
     * False until written; setValues writes false and clear writes true.
     */
    override val isEnabled: Boolean
        get() = sharedPrefs.getBoolean(ATTRIBUTION_SENT, false)

    override val cache: AttributionDataEntry?
        get() {
            val afId = token
            val conversionData = sharedPrefs.getString(CONVERSION_JSON, null)?.let {
                // Malformed JSON gives null instead of throwing. Gson reads untyped numbers as
                // Double, so a stored 5 comes back through findString as "5.0".
                runCatching { gson.fromJson<Map<String, Any?>>(it, MapTypeToken().type) }.getOrNull()
            }

            // An entry is built when the id is non-blank or the map has at least one key. A blank
            // id with "{}" stored gives null. A map that lacks every looked-up key gives an entry
            // with only the id set. "c" wins over "campaign" when both are present.
            return if (!afId.isNullOrBlank() || !conversionData.isNullOrEmpty()) {
                AttributionDataEntry(
                    appsflyerId = afId,
                    afStatus = conversionData.findString("af_status"),
                    mediaSource = conversionData.findString("media_source"),
                    campaign = conversionData.findString("c")
                        ?: conversionData.findString("campaign"),
                    clickId = conversionData.findString("clickid"),
                    afSubSiteId = conversionData.findString("af_sub_siteid"),
                    afSiteId = conversionData.findString("af_siteid"),
                )
            } else {
                null
            }
        }

    override fun setToken(id: String) {
        // Blank ids are ignored, so neither the provider nor the stored id is overwritten.
        if (id.isBlank()) return
        headerTokenProvider.appsFlyerUID = id
        sharedPrefs.edit { putString(AF_ID, id) }
    }

    override fun setValues(data: LinkedHashMap<String, Any?>) {
        sharedPrefs.edit {
            // The whole map is replaced, not merged. The millisecond timestamp goes in the same
            // edit, and nothing in this class reads it.
            putString(CONVERSION_JSON, gson.toJson(data))
            putLong(CONVERSION_UPDATED_AT, System.currentTimeMillis())
        }
        // The flag reset is a separate edit made after the data is written.
        sharedPrefs.edit { putBoolean(ATTRIBUTION_SENT, false) }
    }

    override fun clear() {
        // Only the flag changes; the id and the JSON stay stored.
        sharedPrefs.edit { putBoolean(ATTRIBUTION_SENT, true) }
    }

    /**
     * Non-string values go through toString. A null map or a missing key gives null.
     */
    private fun Map<String, Any?>?.findString(key: String): String? = this?.get(key)?.toString()

    private companion object {
        private const val AF_ID = "PREF_AF_ID"
        private const val ATTRIBUTION_SENT = "PREF_ATTR_SENT"
        private const val CONVERSION_JSON = "PREF_CONVERSION_JSON"
        private const val CONVERSION_UPDATED_AT = "PREF_CONVERSION_UPDATED_AT"
    }
}
