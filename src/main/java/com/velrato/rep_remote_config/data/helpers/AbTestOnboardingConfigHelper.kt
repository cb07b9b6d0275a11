/*
 * Reads ab_test_onboarding_config from Remote Config and builds an AdTestOnboardingConfig. Gson
 * decodes the JSON into AbTestOnboardingConfigJson, and parseOnboardingConfig maps its strings to
 * enums. The exact text "{}" or any exception returns the built-in default.
 */
package com.velrato.rep_remote_config.data.helpers

import androidx.annotation.Keep
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import timber.log.Timber

internal object AbTestOnboardingConfigHelper {

  @JvmStatic
  private fun parseOnboardingConfig(json: AbTestOnboardingConfigJson.OnboardingConfigJson): EsimRemoteConfigRepo.OnboardingConfig {
    // Null or unrecognised values give Control.
    val abOnboarding = when (json.abOnboarding) {
      "test_survey" -> EsimRemoteConfigRepo.OnboardingConfig.AbOnboarding.TestSurvey
      "control" -> EsimRemoteConfigRepo.OnboardingConfig.AbOnboarding.Control
      else -> EsimRemoteConfigRepo.OnboardingConfig.AbOnboarding.Control
    }

    // Here the fallback is AfterPaywall, not OnStart, matching defaultConfig.
    val accessScreenSource = when (json.accessScreensSource) {
      "on_start" -> EsimRemoteConfigRepo.OnboardingConfig.AccessScreenSource.OnStart
      "after_paywall" -> EsimRemoteConfigRepo.OnboardingConfig.AccessScreenSource.AfterPaywall
      else -> EsimRemoteConfigRepo.OnboardingConfig.AccessScreenSource.AfterPaywall
    }

    return EsimRemoteConfigRepo.OnboardingConfig(accessScreenSource = accessScreenSource, abOnboarding = abOnboarding)
  }

  @Keep
  class AbTestOnboardingConfigJson(
    val testName: String,
    val variationName: String,
    val config: OnboardingConfigJson,
  ) {
    @Keep
    class OnboardingConfigJson(
      val abOnboarding: String? = null,
      val accessScreensSource: String? = null,
    )
  }

  /**
   * Equal to what parseOnboardingConfig yields for a config block whose fields are all null.
   */
  @JvmStatic
  val defaultConfig = EsimRemoteConfigRepo.AdTestOnboardingConfig(
    testName = "DEFAULT_21.05.25",
    variationName = "control",
    config = EsimRemoteConfigRepo.OnboardingConfig(
      accessScreenSource = EsimRemoteConfigRepo.OnboardingConfig.AccessScreenSource.AfterPaywall,
      abOnboarding = EsimRemoteConfigRepo.OnboardingConfig.AbOnboarding.Control,
    ),
  )

  @JvmStatic
  fun getAbTestOnboardingConfig(config: FirebaseRemoteConfig): EsimRemoteConfigRepo.AdTestOnboardingConfig {
    return try {
      val mdRemoteConfig = config.getString("ab_test_onboarding_config")
      // Blank input is not stopped here; Gson returns null for it and reading testName throws,
      // which lands in the catch.
      if (mdRemoteConfig == "{}") return defaultConfig

      Timber.i("Set from remote abTestOnboardingConfig: $mdRemoteConfig")

      val gson = Gson()
      val configData = gson.fromJson(mdRemoteConfig, AbTestOnboardingConfigJson::class.java)
      EsimRemoteConfigRepo.AdTestOnboardingConfig(configData.testName, configData.variationName, parseOnboardingConfig(configData.config))
    } catch (e: Exception) {
      Timber.d(e)
      defaultConfig
    }
  }
}
