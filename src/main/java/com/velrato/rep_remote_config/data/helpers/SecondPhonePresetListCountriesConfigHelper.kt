/*
 * Reads a JSON array of country codes from Remote Config and returns it, falling back to five
 * preset codes when the value is blank, "{}" or fails to parse.
 */
package com.velrato.rep_remote_config.data.helpers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

internal object SecondPhonePresetListCountriesConfigHelper {
    // default fallback value
    val defaultCountries = listOf("US", "GB", "CA", "SE", "PL")

    fun loadCountries(config: FirebaseRemoteConfig): List<String> {
        try {
            val confStr = config.getString(
                "second_phone_preset_list_countries"
            )

            if (confStr.isNullOrBlank() || confStr == "{}") {
                return defaultCountries
            }

            Timber.d("Set from remote secondPhonePresetListCountries: $confStr")
            // A JSON object instead of an array throws and reaches the catch; the list is returned
            // as parsed, with no check on the codes.
            val conf = Gson().fromJson<List<String>>(confStr, object : TypeToken<List<String>>() {}.type)

            return conf

        } catch (e: Exception) {
            Timber.d(e)
            return defaultCountries
        }
    }
}
