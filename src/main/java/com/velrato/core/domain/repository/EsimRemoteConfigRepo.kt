/*
 * Declares the remote configuration contract: start() begins the fetch whose end stateFlow()
 * reports, refresh() redoes it, and the plain getters each return one setting. Every getter except
 * mdBannerConfig has a non-null return type. The nested data classes carry the structured
 * settings: the splash banner with its per-locale texts, the phone payment plans, and the
 * onboarding A/B test.
 */
package com.velrato.core.domain.repository

import app.model3.AlternativeDomainsConfig
import app.model3.AvailableProfileEntry
import app.payment3.PaymentRetryConfigEntry
import com.velrato.core.domain.entry.AbTestFeaturesConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The remote configuration (EsimRemoteConfigRepoImpl): fetched at start, cached, read per setting. */
interface EsimRemoteConfigRepo {
    /**
     * Not a suspend function, unlike refresh(), so the end of the fetch it begins is seen only
     * through stateFlow().
     */
    fun start()

    /** Clears and fetches the configuration again; false when that is not allowed or fails. */
    suspend fun refresh(): Boolean

    /** True once the start fetch has ended. */
    fun stateFlow(): StateFlow<Boolean>
    /**
     * The same element type two ways: a Flow to collect, and a plain call that returns a list
     * directly.
     */
    fun mdPresetListFlow(): Flow<List<AvailableProfileEntry>>
    fun mdPresetList(): List<AvailableProfileEntry>
    fun defaultMb(): Long
    fun paymentRetryConfig(): PaymentRetryConfigEntry
    fun isMdPriceComparisonEnabled(): Boolean
    fun showServiceNoticePopupOnTap(): Boolean
    fun isMultiplePhonesPurchaseEnabled(): Boolean
    fun reviewAccountHashes(): Set<String>
    /**
     * The only nullable setting here, so callers must handle a missing banner config.
     */
    fun mdBannerConfig(): SplashConfig?
    fun spPresetListCountries(): List<String>
    fun alternativeDomains(): AlternativeDomainsConfig
    fun spPresetList(): List<PaymentPlanConfig>
    fun onboardingConfig(): OnboardingConfigResult
    fun abTestFeatures(): AbTestFeaturesConfig

    /**
     * locales holds SplashItemConfig items, each with a title, description, button text and url
     * for its locale string.
     */
    data class SplashConfig(val numberForClose: Int, val id: String, val locales: List<SplashItemConfig>)

    data class SplashItemConfig(val locale: String, val title: String, val desc: String, val btn: String, val url: String)

    /**
     * services carries only image urls for the plan; price is a Double in no stated currency.
     */
    data class PaymentPlanConfig(
        val countryCode: String,
        val phoneNumber: String,
        val price: Double,
        val services: List<PaymentPlanItem>
    ) {
        data class PaymentPlanItem(val imageUrl: String)
    }

    /**
     * Ties the chosen OnboardingConfig to the names of the A/B test and variation it came from.
     */
    data class OnboardingConfigResult(val testName: String, val variationName: String, val config: OnboardingConfig)

    data class OnboardingConfig(val abOnboarding: AbOnboarding, val accessScreens: AccessScreenSource) {
        enum class AccessScreenSource { OnStart, AfterPaywall }

        enum class AbOnboarding { TestSurvey, Control }
    }
}
