/*
 * Loads the onboarding A/B test the same way as the feature config. loadConfig reads the
 * onboarding key, parses it into AbTestOnboardingConfigJson and passes its config section to
 * mapOnboardingConfig. It returns the shared default on "{}" or on any exception.
 */
package com.velrato.core.data.datasource.remote.impl.remoteconfig

import androidx.annotation.Keep
import app.dto.AbTestOnboardingConfigDto
import app.dto.OnboardingConfigDto
import app.dto.AbOnboardingDto
import app.dto.AccessScreenSourceDto
import com.google.gson.Gson
import logging.Logger2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal object AbTestOnboardingConfigHelper {

    val defaultConfig: AbTestOnboardingConfigDto = AbTestOnboardingConfigDto.DEFAULT_CONFIG

    fun loadConfig(firebaseRemoteConfig: FirebaseRemoteConfig): AbTestOnboardingConfigDto {
        val result = defaultConfig
        return try {
            val value = firebaseRemoteConfig.getString("ab_test_onboarding_config")
            // Only "{}" means unset here; invalid text still reaches Gson and ends in the catch.
            if (value != "{}") {
                Logger2.info("Set from remote abTestOnboardingConfig: $value")
                val rawConfig = Gson().fromJson(value, AbTestOnboardingConfigJson::class.java)
                AbTestOnboardingConfigDto(
                    testName = rawConfig.testName,
                    variationName = rawConfig.variationName,
                    config = mapOnboardingConfig(rawConfig.config),
                )
            } else result
        } catch (e: Exception) {
            Logger2.error(e)
            result
        }
    }

    /**
     * Unknown or missing strings get the same result as the explicit fallback case. "test_survey"
     * gives TestSurvey and anything else Control; "on_start" gives OnStart and anything else
     * AfterPaywall.
     */
    fun mapOnboardingConfig(config: AbTestOnboardingConfigJson.OnboardingConfigJson): OnboardingConfigDto =
        OnboardingConfigDto(
            abOnboarding = when(config.abOnboarding) {
                "test_survey" -> AbOnboardingDto.TestSurvey
                "control" -> AbOnboardingDto.Control
                else -> AbOnboardingDto.Control
            },
            accessScreensSource = when(config.accessScreensSource) {
                "on_start" -> AccessScreenSourceDto.OnStart
                "after_paywall" -> AccessScreenSourceDto.AfterPaywall
                else -> AccessScreenSourceDto.AfterPaywall
            },
        )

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
}
