/*
 * Reads the A/B test feature JSON from Firebase Remote Config, parses it with Gson into the nested
 * Json classes and turns their raw strings into enum-based DTOs. loadConfig drives the path and
 * calls both mappers. Any exception along the way, from malformed JSON to a missing config object,
 * is caught there and answered with the default config. The mappers themselves never reject a
 * string: each when falls back to a control-style value.
 */
package com.velrato.core.data.datasource.remote.impl.remoteconfig

import androidx.annotation.Keep
import app.dto.AbTestFeaturesConfigDto
import app.dto.AbTestFlowConfigDto
import app.dto.AbTestPhoneNumbersConfigDto
import app.dto.AbTestCheckoutTypeDto
import app.dto.AbTestDefaultPaymentPlanDto
import app.dto.AbTestFlowTypeDto
import app.dto.AbTestPhoneOffersPaywallTypeDto
import app.dto.AbTestPhoneOffersTypeDto
import com.google.gson.Gson
import logging.Logger2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal object AbTestConfigHelper {

    val defaultConfig: AbTestFeaturesConfigDto = AbTestFeaturesConfigDto.DEFAULT_CONFIG

    fun loadConfig(firebaseRemoteConfig: FirebaseRemoteConfig): AbTestFeaturesConfigDto {
        val result = defaultConfig
        return try {
            val value = firebaseRemoteConfig.getString("ab_test_features_config")
            // Only the literal empty object skips parsing; any other text goes to Gson, and its
            // errors land in the catch below.
            if (value != "{}") {
                Logger2.info("Set from remote abTestConfig: $value")
                // Gson ignores Kotlin nullability, so a JSON without config leaves it null and
                // mapConfig throws; the catch turns that into the default.
                val rawConfig = Gson().fromJson(value, AbTestFeatureConfigJson::class.java)
                AbTestFeaturesConfigDto(
                    testName = rawConfig.testName,
                    variationName = rawConfig.variationName,
                    config = mapConfig(rawConfig.config),
                    phoneNumbersConfig = mapPhoneNumbersConfig(rawConfig.phoneNumbersConfig),
                )
            } else result
        } catch (e: Exception) {
            Logger2.error(e)
            result
        }
    }

    /**
     * Each field is matched on its own, so {"flowType":"banner_both_options"} gives
     * BannerBothOptions, Subscription and Control. Both checkout_all_methods and unknown values
     * map to Control.
     */
    fun mapConfig(config: AbTestFeatureConfigJson.ConfigJson): AbTestFlowConfigDto =
        AbTestFlowConfigDto(
            flowType = when(config.flowType) {
                "banner_both_options" -> AbTestFlowTypeDto.BannerBothOptions
                "control" -> AbTestFlowTypeDto.Control
                else -> AbTestFlowTypeDto.Control
            },
            defaultPaymentPlan = when(config.defaultPaymentPlan) {
                "one-time" -> AbTestDefaultPaymentPlanDto.OneTime
                "subcription" -> AbTestDefaultPaymentPlanDto.Subscription
                else -> AbTestDefaultPaymentPlanDto.Subscription
            },
            checkoutType = when(config.checkoutType) {
                "checkout_all_methods" -> AbTestCheckoutTypeDto.Control
                "checkout_details_all_methods" -> AbTestCheckoutTypeDto.CheckoutDetailsAllMethods
                "checkout_details_default_method" -> AbTestCheckoutTypeDto.CheckoutDetailsDefaultMethod
                else -> AbTestCheckoutTypeDto.Control
            }
        )

    /**
     * Accepts a null section: both safe calls then yield null and both fields become Control.
     */
    fun mapPhoneNumbersConfig(phoneNumbersConfig: AbTestFeatureConfigJson.PhoneNumbersConfigJson?): AbTestPhoneNumbersConfigDto =
        AbTestPhoneNumbersConfigDto(
            phoneOffersType = when(phoneNumbersConfig?.phoneOffersType) {
                "country_and_platform_sections" -> AbTestPhoneOffersTypeDto.CountryAndPlatformSections
                "control" -> AbTestPhoneOffersTypeDto.Control
                else -> AbTestPhoneOffersTypeDto.Control
            },
            phoneOffersPaywallType = when(phoneNumbersConfig?.phoneOffersPaywallType) {
                "separate_plans_selection" -> AbTestPhoneOffersPaywallTypeDto.SeparatePlansSelection
                "control" -> AbTestPhoneOffersPaywallTypeDto.Control
                else -> AbTestPhoneOffersPaywallTypeDto.Control
            }
        )

    @Keep
    class AbTestFeatureConfigJson(
        val testName: String,
        val variationName: String,
        val config: ConfigJson,
        val phoneNumbersConfig: PhoneNumbersConfigJson?
    ) {
        // Null defaults make a missing key map the same as an unrecognised one.
        @Keep
        class ConfigJson(
            val flowType: String? = null,
            val defaultPaymentPlan: String? = null,
            val checkoutType: String? = null,
        )
        @Keep
        class PhoneNumbersConfigJson(
            val phoneOffersType: String? = null,
            val phoneOffersPaywallType: String? = null,
        )
    }
}
