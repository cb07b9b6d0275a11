/*
 * The A/B test variant that Remote Config assigns (ab_test_features_config): the test and variant
 * names for analytics, how the mobile-data purchase flow and checkout look, and how number offers
 * are shown. AbTestConfigHelper builds it and falls back to the Control values.
 */
package com.velrato.rep_remote_config.domain.entity

data class AbTestFeaturesConfig(
    val testName: String,
    val variationName: String,
    val config: Config,
    val phoneNumbersConfig: PhoneNumbersConfig
) {
    data class Config(
        val flowType: FlowType,
        val defaultPaymentPlan: DefaultPaymentPlan,
        val checkoutType: CheckoutType
    ) {
        enum class FlowType { Control, BannerBothOptions }

        enum class DefaultPaymentPlan { OneTime, Subscription }

        enum class CheckoutType { Control, CheckoutDetailsAllMethods, CheckoutDetailsDefaultMethod }
    }

    data class PhoneNumbersConfig(
        val phoneOffersType: PhoneOffersType,
        val phoneOffersPaywallType: PhoneOffersPaywallType
    ) {
        enum class PhoneOffersType { Control, CountryAndPlatformSections }

        enum class PhoneOffersPaywallType { Control, SeparatePlansSelection }
    }
}
