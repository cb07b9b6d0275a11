/*
 * Settings that come from Remote Config, each with a built-in default until a fetch completes:
 * review mode, feature switches, banners, payment retry timing, preset numbers and profiles, the
 * A/B test variants, alternative API domains and the payment methods to show. loadingFlow is true
 * while a fetch runs; RemoteConfigRepo reports a fetch's start, end and failure.
 */
package com.velrato.rep_remote_config.domain

import com.velrato.rep_remote_config.domain.entity.AbTestFeaturesConfig
import com.velrato.rep_remote_config.domain.entity.AlternativeDomainsConfig
import com.velrato.rep_remote_config.domain.entity.MdPaymentMethodsConfig
import com.velrato.rep_remote_config.domain.entity.SpPaymentMethodsConfig
import kotlinx.coroutines.flow.StateFlow

interface EsimRemoteConfigRepo {
    val isInReview: Boolean
    val isMultiplePhonesEnabled: Boolean
    val isShowServiceNoticePopup: Boolean
    val isShowNewYearBanner: Boolean
    val mdBanner: BannerConfig?
    val loadingFlow: StateFlow<Boolean>
    val defaultMegabytes: Long
    val paymentConfig: PaymentConfig
    val availablePhones: List<AvailablePhones>
    val availableProfiles: List<AvailableProfiles>
    val abTestFeatures: AbTestFeaturesConfig
    val abTestOnboarding: AdTestOnboardingConfig
    val alternativeDomains: AlternativeDomainsConfig
    val spPaymentMethods: SpPaymentMethodsConfig
    val mdPaymentMethods: MdPaymentMethodsConfig
    val presetListCountries: List<String>

    fun onFetchStart()
    fun onFetchComplete()
    fun onFetchError()

    data class BannerConfig(val numberForClose: Int, val id: String, val locales: List<BannerLocales>)

    data class BannerLocales(val locale: String, val title: String, val desc: String, val btn: String, val url: String)

    data class PaymentConfig(val retryDelaySec: Int, val retriesCount: Int)

    data class AvailablePhones(val countryCode: String, val phoneNumber: String, val price: Double, val services: List<Services>) {
        data class Services(val image: String)
    }

    data class AvailableProfiles(
        val coverage: Coverage,
        val days: Int?,
        val megabytes: Int?,
        val price: Double,
        val priceCurrency: String,
        val image: String
    ) {
        sealed class Coverage {
            data class Local(val info: LocalInfo) : Coverage()
            data class Regional(val info: RegionalInfo) : Coverage()
            data object Global : Coverage()
        }

        data class LocalInfo(val countryCode: String)

        data class RegionalInfo(val id: Int, val name: String)
    }

    data class AdTestOnboardingConfig(val testName: String, val variationName: String, val config: OnboardingConfig)

    data class OnboardingConfig(val accessScreenSource: AccessScreenSource, val abOnboarding: AbOnboarding) {
        enum class AccessScreenSource { OnStart, AfterPaywall }

        enum class AbOnboarding { TestSurvey, Control }
    }
}
