/*
 * Keeps a locally stored remote-config DTO in step with a remote settings store and turns its
 * parts into domain types. Construction copies the remote values into the local repository right
 * away, keeping the stored copy if the read fails. start() runs a single background sync, and
 * refresh() does an on-demand clear and reload. A mutex keeps the two reload paths from
 * overlapping, and the refreshed flag lets a completed refresh() cancel out the later start()
 * sync. Every getter reads the latest locally saved value, so results change as soon as either
 * path saves.
 */
package com.velrato.core.data.repository

import app.dto.AbOnboardingDto
import app.dto.AbTestCheckoutTypeDto
import app.dto.AbTestDefaultPaymentPlanDto
import app.dto.AbTestFlowTypeDto
import app.dto.AbTestPhoneOffersPaywallTypeDto
import app.dto.AbTestPhoneOffersTypeDto
import app.dto.AccessScreenSourceDto
import com.velrato.rep_remote_config.domain.entity.AbTestFeaturesConfig
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import local.ConfigRepository
import app.model3.AlternativeDomainsConfig
import app.model3.AvailableProfileEntry
import app.payment3.PaymentRetryConfigEntry
import app.data.remote.SettingsStore
import app.dto.RemoteConfigDto
import app.dto.toDomain

class EsimRemoteConfigRepoImpl(
    private val appScope: CoroutineScope,
    private val remote: SettingsStore,
    private val local: ConfigRepository,
): EsimRemoteConfigRepo {
    /**
     * Held around every clear, read and save that runs after construction, so refresh() and the
     * start() coroutine cannot interleave and overwrite each other's saved config.
     */
    private val mutex = Mutex()
    /**
     * compareAndSet in start() flips this once, so only the first call launches the background
     * sync, even when several threads call it at the same time.
     */
    private val startedFlag = AtomicBoolean(false)
    /**
     * Stays false until the start() coroutine ends; the finally block sets it true on success, on
     * a logged error and on cancellation alike.
     */
    private val configState = MutableStateFlow(false)
    private val configFlow = configState.asStateFlow()

    /**
     * Written only under the mutex, by a refresh() whose clearAll() returned true; start() reads
     * it under the same lock.
     */
    private var refreshed = false

    init {
        // This runs synchronously on the constructing thread, so remote.read() blocks
        // construction; the prior local value is captured first so a failed read saves that same
        // value back.
        val current = currentConfig()
        // Falls back to the stored config when the remote one can't be read.
        val config = try {
            remote.read()
        } catch (e: Exception) {
            Timber.e(e)
            current
        }
        local.save(config)
    }

    /**
     * Returns false straight away, without taking the lock, when hasPermission() is false.
     * Otherwise the result is clearAll()'s result, and only a successful clear rereads, saves and
     * marks refreshed. For example, if clearAll() returns false, nothing is saved, refreshed stays
     * unchanged and false is returned.
     */
    override suspend fun refresh(): Boolean {
        if (!remote.hasPermission()) {
            return false
        }
        return mutex.withLock {
            val cleared = remote.clearAll()
            if (cleared) {
                refreshed = true
                val current = currentConfig()
                val config = try {
                    remote.read()
                } catch (e: Exception) {
                    Timber.e(e)
                    current
                }
                local.save(config)
            }
            return cleared
        }
    }

    /**
     * Reads the current value of the local StateFlow synchronously; every getter goes through
     * here, so none of them suspends.
     */
    private fun currentConfig(): RemoteConfigDto {
        return local.getConfig().value
    }

    override fun start() {
        if (!startedFlag.compareAndSet(false, true)) {
            return
        }
        appScope.launch {
            try {
                // writeFlag() is called before readFlag(), and the value read then decides whether
                // the remote store is cleared before this sync reloads it.
                remote.writeFlag()
                val shouldClear = remote.readFlag()
                mutex.withLock {
                    // A finished refresh() already stored a newer config.
                    if (!refreshed) {
                        if (shouldClear) {
                            remote.clearAll()
                        }
                        val current = currentConfig()
                        val config = try {
                            remote.read()
                        } catch (e: Exception) {
                            Timber.e(e)
                            current
                        }
                        local.save(config)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                configState.value = true
            }
        }
    }

    /**
     * Callers observing this see false until the start() sync has ended, then true; it never
     * returns to false.
     */
    override fun stateFlow(): StateFlow<Boolean> {
        return configFlow
    }


    /**
     * distinctUntilChanged compares the raw DTO lists before mapping, so saves that change other
     * fields do not re-emit or redo the domain mapping.
     */
    override fun mdPresetListFlow(): Flow<List<AvailableProfileEntry>> {
        return local.getConfig().map { it.mdPresetList }.distinctUntilChanged().map { it.map { it.toDomain() } }
    }

    /**
     * Maps the current list on each call, so every call builds fresh domain objects.
     */
    override fun mdPresetList(): List<AvailableProfileEntry> {
        return currentConfig().mdPresetList.map { it.toDomain() }
    }

    override fun defaultMb(): Long {
        return currentConfig().defaultMb
    }

    /**
     * Copies only the retry delay in seconds and the retry count out of the payment section.
     */
    override fun paymentRetryConfig(): PaymentRetryConfigEntry {
        return currentConfig().paymentConfig.run {
            PaymentRetryConfigEntry(retryDelaySec, retryCount)
        }
    }

    override fun isMdPriceComparisonEnabled(): Boolean {
        return currentConfig().mdPriceComparisonEnabled
    }

    override fun showServiceNoticePopupOnTap(): Boolean {
        return currentConfig().showServiceNoticePopupOnTap
    }

    override fun isMultiplePhonesPurchaseEnabled(): Boolean {
        return currentConfig().isMultiplePhonesPurchaseEnabled
    }

    override fun reviewAccountHashes(): Set<String> {
        return currentConfig().reviewAccountHashes
    }

    /**
     * The elvis return yields null from let when no banner DTO is stored; otherwise each locale
     * entry is copied field by field into a SplashItemConfig, keeping list order.
     */
    override fun mdBannerConfig(): EsimRemoteConfigRepo.SplashConfig? {
        return currentConfig().mdBannerConfig.let { dto ->
            dto ?: return@let null

            EsimRemoteConfigRepo.SplashConfig(
                dto.numberForClose,
                dto.id,
                dto.locales.map {
                    EsimRemoteConfigRepo.SplashItemConfig(
                        it.locale,
                        it.title,
                        it.desc,
                        it.btn,
                        it.url
                    )
                }
            )
        }
    }

    override fun spPresetListCountries(): List<String> {
        return currentConfig().spPresetListCountries
    }

    /**
     * Copies the debug and release values into the domain config in that order.
     */
    override fun alternativeDomains(): AlternativeDomainsConfig {
        return currentConfig().alternativeDomainsConfig.run {
            AlternativeDomainsConfig(debug, release)
        }
    }

    /**
     * Each plan keeps its country code, phone number and price; its services are reduced to their
     * image URLs.
     */
    override fun spPresetList(): List<EsimRemoteConfigRepo.PaymentPlanConfig> {
        return currentConfig().spPresetList.map { plan ->
            EsimRemoteConfigRepo.PaymentPlanConfig(
                plan.countryCode,
                plan.phoneNumber,
                plan.price,
                plan.services.map { service ->
                    EsimRemoteConfigRepo.PaymentPlanConfig.PaymentPlanItem(service.imageUrl)
                }
            )
        }
    }

    /**
     * The when expressions name every DTO constant and have no else branch, so adding a constant
     * to AbOnboardingDto or AccessScreenSourceDto stops this from compiling until a branch is
     * added.
     */
    override fun onboardingConfig(): EsimRemoteConfigRepo.OnboardingConfigResult {
        val response = currentConfig().abTestOnboardingConfig
        return EsimRemoteConfigRepo.OnboardingConfigResult(
            testName = response.testName,
            variationName = response.variationName,
            config = response.config.run {
                EsimRemoteConfigRepo.OnboardingConfig(
                    abOnboarding = when (abOnboarding) {
                        AbOnboardingDto.Control -> EsimRemoteConfigRepo.OnboardingConfig.AbOnboarding.Control
                        AbOnboardingDto.TestSurvey -> EsimRemoteConfigRepo.OnboardingConfig.AbOnboarding.TestSurvey
                    },
                    accessScreens = when (accessScreensSource) {
                        AccessScreenSourceDto.AfterPaywall -> EsimRemoteConfigRepo.OnboardingConfig.AccessScreenSource.AfterPaywall
                        AccessScreenSourceDto.OnStart -> EsimRemoteConfigRepo.OnboardingConfig.AccessScreenSource.OnStart
                    }
                )
            }
        )
    }

    /**
     * Builds the feature test result from two sections, the main config and the phone-numbers
     * config. Each enum is mapped by an exhaustive when with no else branch, so a new DTO constant
     * needs a matching domain constant and a branch here.
     */
    override fun abTestFeatures(): AbTestFeaturesConfig {
        val response = currentConfig().abTestFeatureConfig
        return AbTestFeaturesConfig(
            testName = response.testName,
            variationName = response.variationName,
            config = response.config.run {
                AbTestFeaturesConfig.Config(
                    flowType = when (flowType) {
                        AbTestFlowTypeDto.Control -> AbTestFeaturesConfig.Config.FlowType.Control
                        AbTestFlowTypeDto.BannerBothOptions -> AbTestFeaturesConfig.Config.FlowType.BannerBothOptions
                    },
                    defaultPaymentPlan = when (defaultPaymentPlan) {
                        AbTestDefaultPaymentPlanDto.Subscription -> AbTestFeaturesConfig.Config.DefaultPaymentPlan.Subscription
                        AbTestDefaultPaymentPlanDto.OneTime -> AbTestFeaturesConfig.Config.DefaultPaymentPlan.OneTime
                    },
                    checkoutType = when (checkoutType) {
                        AbTestCheckoutTypeDto.Control -> AbTestFeaturesConfig.Config.CheckoutType.Control
                        AbTestCheckoutTypeDto.CheckoutDetailsAllMethods -> AbTestFeaturesConfig.Config.CheckoutType.CheckoutDetailsAllMethods
                        AbTestCheckoutTypeDto.CheckoutDetailsDefaultMethod -> AbTestFeaturesConfig.Config.CheckoutType.CheckoutDetailsDefaultMethod
                    },
                )
            },
            phoneNumbersConfig = response.phoneNumbersConfig.run {
                AbTestFeaturesConfig.PhoneNumbersConfig(
                    phoneOffersType = when (phoneOffersType) {
                        AbTestPhoneOffersTypeDto.Control -> AbTestFeaturesConfig.PhoneNumbersConfig.PhoneOffersType.Control
                        AbTestPhoneOffersTypeDto.CountryAndPlatformSections -> AbTestFeaturesConfig.PhoneNumbersConfig.PhoneOffersType.CountryAndPlatformSections
                    },
                    phoneOffersPaywallType = when (phoneOffersPaywallType) {
                        AbTestPhoneOffersPaywallTypeDto.Control -> AbTestFeaturesConfig.PhoneNumbersConfig.PhoneOffersPaywallType.Control
                        AbTestPhoneOffersPaywallTypeDto.SeparatePlansSelection -> AbTestFeaturesConfig.PhoneNumbersConfig.PhoneOffersPaywallType.SeparatePlansSelection
                    },
                )
            },
        )
    }

}
