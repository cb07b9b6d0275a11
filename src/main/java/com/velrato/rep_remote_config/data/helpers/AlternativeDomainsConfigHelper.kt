/*
 * Decodes the alternative_domains Remote Config JSON, holding debug and release string lists, into
 * AlternativeDomainsConfig. A blank value, "{}" or a failed parse gives two empty lists.
 */
package com.velrato.rep_remote_config.data.helpers

import androidx.annotation.Keep
import com.velrato.rep_remote_config.domain.entity.AlternativeDomainsConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import timber.log.Timber

internal object AlternativeDomainsConfigHelper {

  @Keep
  class AlternativeDomainsConfigJson(
    val debug: List<String>,
    val release: List<String>,
  )

  @JvmStatic
  val defaultConfig = AlternativeDomainsConfig(emptyList(), emptyList())

  @JvmStatic
  fun getAlternativeDomainsConfig(config: FirebaseRemoteConfig): AlternativeDomainsConfig {
    return try {
      val mdRemoteConfig = config.getString("alternative_domains")
      if (mdRemoteConfig.isBlank() || mdRemoteConfig == "{}") return defaultConfig

      Timber.i("Set from remote alternativeDomains: $mdRemoteConfig")

      val gson = Gson()
      // !! turns a null Gson result, such as from the JSON literal null, into an exception the
      // catch maps to defaultConfig.
      val configData = gson.fromJson(mdRemoteConfig, AlternativeDomainsConfigJson::class.java)!!
      AlternativeDomainsConfig(configData.debug, configData.release)
    } catch (e: Exception) {
      Timber.d(e)
      defaultConfig
    }
  }
}
