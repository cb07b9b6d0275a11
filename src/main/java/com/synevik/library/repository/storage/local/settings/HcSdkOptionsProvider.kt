/*
 * Reads the SDK options saved as Gson JSON under KEY_OPTIONS_DATA and always hands back an
 * HCOptions instance. The preferences, gson and key are public so SpSettingsRepository.setOptions
 * can write the same entry that loadOptions parses.
 */
package com.synevik.library.repository.storage.local.settings

import android.content.SharedPreferences
import com.google.gson.Gson
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCTheme

internal class HcSdkOptionsProvider(
    val preferences: SharedPreferences,
    val gson: Gson,
) {
    fun loadOptions(): HCOptions {
        val optionsData: String? = preferences.getString(KEY_OPTIONS_DATA, null)

        val options: HCOptions? = try {
            // Any exception from parsing or from theme.invalidate() is printed and leads to the
            // default-theme fallback below.
            gson.e<HCOptions>(HCOptions::class.java, optionsData)?.apply {
                theme.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Falls back to options with the default theme when nothing valid is stored
        return options ?: HCOptions.Builder().apply {
            setTheme(
                HCTheme.Builder(HCTheme.Type.DEFAULT)
                    .build()
            )
        }.build()
    }

    companion object {
        const val KEY_OPTIONS_DATA = "options_data"
    }
}
