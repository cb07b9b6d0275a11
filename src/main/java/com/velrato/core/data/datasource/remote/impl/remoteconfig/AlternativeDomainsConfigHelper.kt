/*
 * Fetches two string lists, debug and release, from Remote Config. It returns EMPTY when the value
 * is blank, an empty object, or unparseable.
 */
package com.velrato.core.data.datasource.remote.impl.remoteconfig

import androidx.annotation.Keep
import app.dto.AlternativeDomainsConfigDto
import com.google.gson.Gson
import logging.Logger2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal object AlternativeDomainsConfigHelper {
    val defaultConfig: AlternativeDomainsConfigDto = AlternativeDomainsConfigDto.EMPTY

    fun loadConfig(firebaseRemoteConfig: FirebaseRemoteConfig): AlternativeDomainsConfigDto {
        val result = defaultConfig
        return try {
            val raw = firebaseRemoteConfig.getString("alternative_domains")
            // Unlike the A/B helpers, blank strings are also skipped before parsing.
            if (raw.isNotBlank() && raw != "{}") {
                Logger2.info("Set from remote alternativeDomains: $raw")
                // The !! turns a null Gson result into an exception, which the catch below maps to
                // EMPTY.
                val rawConfig = Gson().fromJson(raw, AlternativeDomainsConfigJson::class.java)!!
                AlternativeDomainsConfigDto(
                    debug = rawConfig.debug,
                    release = rawConfig.release,
                )
            } else {
                result
            }
        } catch (e: Exception) {
            Logger2.error(e)
            result
        }
    }

    @Keep
    class AlternativeDomainsConfigJson(
        val debug: List<String>,
        val release: List<String>,
    )
}
