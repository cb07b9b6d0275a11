/*
 * Turns the ab_test_features_config Remote Config string into an AbTestFeaturesConfig.
 * getAbTestConfig decodes the JSON with Gson into the AbTestFeatureConfigJson classes. It then
 * maps each string field to its enum through parseConfig and parsePhoneNumbersConfig, where null
 * or unknown values get a per-field fallback. The exact text "{}" or any exception yields the
 * built-in default instead.
 */
package com.velrato.rep_remote_config.data.helpers

import androidx.annotation.Keep
import com.velrato.rep_remote_config.domain.entity.AbTestFeaturesConfig
import com.velrato.rep_remote_config.domain.entity.AbTestFeaturesConfig.Config
import com.velrato.rep_remote_config.domain.entity.AbTestFeaturesConfig.PhoneNumbersConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import timber.log.Timber

internal object AbTestConfigHelper {

  @JvmStatic
  private fun parseConfig(json: AbTestFeatureConfigJson.ConfigJson): AbTestFeaturesConfig.Config {
    // Any value other than the two listed, null included, maps to Control.
    val flowType = when (json.flowType) {
      "banner_both_options" -> Config.FlowType.BannerBothOptions
      "control" -> Config.FlowType.Control
      else -> Config.FlowType.Control
    }

    // Only "one-time" selects OneTime; every other value, including null, ends at Subscription.
    val defaultPaymentPlan = when (json.defaultPaymentPlan) {
      "one-time" -> Config.DefaultPaymentPlan.OneTime
      "subcription" -> Config.DefaultPaymentPlan.Subscription
      else -> Config.DefaultPaymentPlan.Subscription
    }

    // Both "checkout_all_methods" and unknown values give CheckoutType.Control.
    val checkoutType = when (json.checkoutType) {
      "checkout_all_methods" -> Config.CheckoutType.Control
      "checkout_details_all_methods" -> Config.CheckoutType.CheckoutDetailsAllMethods
      "checkout_details_default_method" -> Config.CheckoutType.CheckoutDetailsDefaultMethod
      else -> Config.CheckoutType.Control
    }

    return Config(
      flowType = flowType,
      defaultPaymentPlan = defaultPaymentPlan,
      checkoutType = checkoutType,
    )
  }

  @JvmStatic
  private fun parsePhoneNumbersConfig(json: AbTestFeatureConfigJson.PhoneNumbersConfigJson?): AbTestFeaturesConfig.PhoneNumbersConfig {
    // The ?. calls let a missing phoneNumbersConfig block pass on as null, which both when blocks
    // map to Control.
    val offersType = json?.phoneOffersType
    val paywallType = json?.phoneOffersPaywallType

    val phoneOffers = when (offersType) {
      "country_and_platform_sections" -> PhoneNumbersConfig.PhoneOffersType.CountryAndPlatformSections
      "control" -> PhoneNumbersConfig.PhoneOffersType.Control
      else -> PhoneNumbersConfig.PhoneOffersType.Control
    }

    val phonePaywall = when (paywallType) {
      "separate_plans_selection" -> PhoneNumbersConfig.PhoneOffersPaywallType.SeparatePlansSelection
      "control" -> PhoneNumbersConfig.PhoneOffersPaywallType.Control
      else -> PhoneNumbersConfig.PhoneOffersPaywallType.Control
    }

    return PhoneNumbersConfig(
      phoneOffersType = phoneOffers,
      phoneOffersPaywallType = phonePaywall,
    )
  }

  @Keep
  class AbTestFeatureConfigJson(
    val testName: String,
    val variationName: String,
    val config: ConfigJson,
    val phoneNumbersConfig: PhoneNumbersConfigJson?,
  ) {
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

  /**
   * Equals what the two parse methods produce when every input field is null.
   */
  @JvmStatic
  val defaultConfig = AbTestFeaturesConfig(
    testName = "DEFAULT_11.12.24",
    variationName = "default",
    config = Config(
      flowType = Config.FlowType.Control,
      defaultPaymentPlan = Config.DefaultPaymentPlan.Subscription,
      checkoutType = Config.CheckoutType.Control,
    ),
    phoneNumbersConfig = PhoneNumbersConfig(
      phoneOffersType = PhoneNumbersConfig.PhoneOffersType.Control,
      phoneOffersPaywallType = PhoneNumbersConfig.PhoneOffersPaywallType.Control,
    ),
  )

  @JvmStatic
  fun getAbTestConfig(config: FirebaseRemoteConfig): AbTestFeaturesConfig {
    return try {
      val mdRemoteConfig = config.getString("ab_test_features_config")
      // Only the exact text "{}" short-circuits; blank input goes on to Gson, which returns null
      // for it, so reading testName throws and the catch returns defaultConfig.
      if (mdRemoteConfig == "{}") return defaultConfig

      Timber.i("Set from remote abTestConfig: $mdRemoteConfig")

      val gson = Gson()
      // Gson fills fields by reflection, so JSON without a config object leaves it null despite
      // the non-null type, and parseConfig then throws on it.
      val configData = gson.fromJson(mdRemoteConfig, AbTestFeatureConfigJson::class.java)
      AbTestFeaturesConfig(configData.testName, configData.variationName, parseConfig(configData.config), parsePhoneNumbersConfig(configData.phoneNumbersConfig))
    } catch (e: Exception) {
      Timber.d(e)
      defaultConfig
    }
  }
}
