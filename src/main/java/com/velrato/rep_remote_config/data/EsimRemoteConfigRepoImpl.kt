/*
 * Holds remote-config settings in memory and refreshes them when a fetch finishes. It registers
 * itself with a RemoteConfigRepo, which then calls the fetch start, complete and error callbacks.
 * Each property starts with a built-in default and is replaced only inside onFetchComplete, which
 * reads every key from the FirebaseRemoteConfig singleton and turns JSON strings into domain
 * objects with Gson through the nested Json classes and the companion mappers. A key that fails to
 * parse falls back to its default or an empty list. An exception outside those inner tries stops
 * the remaining assignments, so values set before it stay updated.
 */
package com.velrato.rep_remote_config.data

import com.velrato.rep_remote_config.data.helpers.AbTestConfigHelper
import com.velrato.rep_remote_config.data.helpers.AbTestOnboardingConfigHelper
import com.velrato.rep_remote_config.data.helpers.AlternativeDomainsConfigHelper
import com.velrato.rep_remote_config.data.helpers.MobileDataPaymentMethodsConfigHelper
import com.velrato.rep_remote_config.data.helpers.SecondPhonePaymentMethodsConfigHelper
import com.velrato.rep_remote_config.data.helpers.SecondPhonePresetListCountriesConfigHelper
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo.AdTestOnboardingConfig
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo.AvailablePhones
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo.AvailableProfiles
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo.BannerConfig
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo.BannerLocales
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo.PaymentConfig
import com.velrato.rep_remote_config.domain.RemoteConfigRepo
import com.velrato.rep_remote_config.domain.entity.AbTestFeaturesConfig
import com.velrato.rep_remote_config.domain.entity.AlternativeDomainsConfig
import com.velrato.rep_remote_config.domain.entity.MdPaymentMethodsConfig
import com.velrato.rep_remote_config.domain.entity.SpPaymentMethodsConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class EsimRemoteConfigRepoImpl(
    remoteConfigRepo: RemoteConfigRepo,
    private val appScope: CoroutineScope,
) : EsimRemoteConfigRepo {

    init {
        // Registers this instance as the listener, so the repo's fetch callbacks reach the methods
        // below.
        remoteConfigRepo.attach(this)
    }

    override var isInReview: Boolean = false
        private set

    override var isMultiplePhonesEnabled: Boolean = false
        private set

    override var isShowServiceNoticePopup: Boolean = true
        private set

    override var isShowNewYearBanner: Boolean = false
        private set

    override var mdBanner: BannerConfig? = null
        private set

    /**
     * Set to true when a fetch starts and back to false on completion or error, so observers can
     * show progress.
     */
    override val loadingFlow = MutableStateFlow<Boolean>(false)

    /**
     * Used until a successful fetch, which overwrites it with whatever getLong returns for
     * default_megabytes.
     */
    override var defaultMegabytes: Long = 3000
        private set

    override var paymentConfig: PaymentConfig = PaymentConfig(retryDelaySec = 6, retriesCount = 10)
        private set

    override var availablePhones: List<AvailablePhones> = emptyList()
        private set

    override var availableProfiles: List<AvailableProfiles> = emptyList()
        private set

    override var abTestFeatures: AbTestFeaturesConfig = AbTestConfigHelper.defaultConfig
        private set

    override var abTestOnboarding: AdTestOnboardingConfig = AbTestOnboardingConfigHelper.defaultConfig
        private set

    override var alternativeDomains: AlternativeDomainsConfig = AlternativeDomainsConfigHelper.defaultConfig
        private set

    override var spPaymentMethods: SpPaymentMethodsConfig = SecondPhonePaymentMethodsConfigHelper.defaultConfig
        private set

    override var mdPaymentMethods: MdPaymentMethodsConfig = MobileDataPaymentMethodsConfigHelper.defaultConfig
        private set

    override var presetListCountries: List<String> = SecondPhonePresetListCountriesConfigHelper.defaultCountries
        private set

    override fun onFetchStart() {
        // emit is a suspend call, so it is launched in appScope; the method returns before the
        // value is necessarily emitted.
        appScope.launch { loadingFlow.emit(true) }
    }

    override fun onFetchComplete() {
        // The false emission is launched before any parsing, so observers may see loading end
        // before the new values below are assigned.
        appScope.launch { loadingFlow.emit(false) }
        // This outer catch only handles failures that the per-key tries below do not catch; it
        // leaves earlier assignments in place and skips later ones.
        try {
            val remoteConfigHandle = FirebaseRemoteConfig.getInstance()
            alternativeDomains = AlternativeDomainsConfigHelper.getAlternativeDomainsConfig(remoteConfigHandle)
            isInReview = remoteConfigHandle.getBoolean("in_review")
            isMultiplePhonesEnabled = remoteConfigHandle.getBoolean("enable_multiple_phones_purchase")
            defaultMegabytes = remoteConfigHandle.getLong("default_megabytes")

            val paymentsConfigJson = remoteConfigHandle.getString("payments_config")
            paymentConfig = try {
                // Gson matches the JSON keys to the upper-case field names, so
                // {"RETRY_DELAY_SEC":3,"RETRIES_COUNT":5} becomes PaymentConfig(3, 5); an empty or
                // null result fails when config is read and drops into the catch.
                val config = Gson().fromJson(paymentsConfigJson, PaymentConfigJson::class.java)
                PaymentConfig(
                    retryDelaySec = config.RETRY_DELAY_SEC,
                    retriesCount = config.RETRIES_COUNT,
                )
            } catch (e: Exception) {
                Timber.d(e)
                // Same values as the initial paymentConfig, so a bad payload behaves like no fetch
                // at all.
                PaymentConfig(
                    retryDelaySec = 6,
                    retriesCount = 10,
                )
            }

            val spBannerJson = remoteConfigHandle.getString("sp_banner")
            parseBannerConfig(spBannerJson)

            val mdBannerJson = remoteConfigHandle.getString("md_banner")
            // Becomes null both for the literal "{}" and for any payload that fails to parse,
            // which hides the banner.
            mdBanner = parseBannerConfig(mdBannerJson)

            val availablePhonesJson = remoteConfigHandle.getString("second_phone_preset_list")
            // A malformed or empty payload ends in the catch and replaces any previously fetched
            // list with an empty one rather than keeping it.
            availablePhones = try {
                val list: List<AvailablePhoneJson> = Gson().fromJson(
                    availablePhonesJson,
                    object : TypeToken<List<AvailablePhoneJson>>() {}.type
                )
                list.toAvailablePhones()
            } catch (e: Exception) {
                Timber.d(e)
                emptyList()
            }

            val availableProfilesJson = remoteConfigHandle.getString("mobile_data_preset_list")
            // Same pattern as availablePhones: any parse or mapping failure clears the list.
            availableProfiles = try {
                val list: List<AvailableProfilesJson> = Gson().fromJson(
                    availableProfilesJson,
                    object : TypeToken<List<AvailableProfilesJson>>() {}.type
                )
                list.toAvailableProfiles()
            } catch (e: Exception) {
                Timber.d(e)
                emptyList()
            }

            abTestFeatures = AbTestConfigHelper.getAbTestConfig(remoteConfigHandle)
            abTestOnboarding = AbTestOnboardingConfigHelper.getAbTestOnboardingConfig(remoteConfigHandle)

            spPaymentMethods = SecondPhonePaymentMethodsConfigHelper.loadConfig(remoteConfigHandle)
            mdPaymentMethods = MobileDataPaymentMethodsConfigHelper.getMdPaymentMethodsConfig(remoteConfigHandle)

            presetListCountries = SecondPhonePresetListCountriesConfigHelper.loadCountries(remoteConfigHandle)

            // The fallback true matches the initial value; the chosen value is logged at info
            // level for diagnosis.
            isShowServiceNoticePopup = try {
                val isEnabled = remoteConfigHandle.getBoolean("showServiceNoticePopupOnTap")
                Timber.i("Set from remote showServiceNoticePopupOnTap: $isEnabled")
                isEnabled
            } catch (e: Exception) {
                Timber.d(e)
                true
            }

            // The fallback false matches the initial value, so a failed read keeps the banner and
            // splash off.
            isShowNewYearBanner = try {
                val isEnabled = remoteConfigHandle.getBoolean("showNewYearSplashAndBanner")
                Timber.i("Set from remote showNewYearSplashAndBanner: $isEnabled")
                isEnabled
            } catch (e: Exception) {
                Timber.d(e)
                false
            }

        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Only ends the loading state; every config value keeps what it held before the fetch.
     */
    override fun onFetchError() {
        appScope.launch { loadingFlow.emit(false) }
    }

    class PaymentConfigJson(
        val RETRY_DELAY_SEC: Int,
        val RETRIES_COUNT: Int,
    )

    /**
     * Shape of one entry in the second_phone_preset_list JSON array; each service carries only an
     * image.
     */
    data class AvailablePhoneJson(
        val countryCode: String,
        val phoneNumber: String,
        val price: Double,
        val services: List<ServiceJson>,
    ) {
        data class ServiceJson(
            val image: String,
        )
    }

    /**
     * days and megabytes are nullable and are passed through to the domain model unchanged.
     */
    data class AvailableProfilesJson(
        val coverage: CoverageJson,
        val days: Int?,
        val image: String,
        val megabytes: Int?,
        val price: Double,
        val priceCurrency: String,
    ) {
        /**
         * More than one field may be present; toAvailableProfiles picks local first, then
         * regional, then Global.
         */
        data class CoverageJson(
            val global: GlobalInfoJson?,
            val local: LocalInfoJson?,
            val regional: RegionalInfoJson?,
        )

        /**
         * Its content is never read: the mapper picks Global whenever local and regional are both
         * null, whether or not global is present.
         */
        object GlobalInfoJson

        data class LocalInfoJson(
            val countryCode: String,
        )

        data class RegionalInfoJson(
            val id: Int,
            val name: String
        )
    }

    class BannerConfigJson(
        val id: String,
        @SerializedName("number_of_closures_for_permanent_hiding")
        val numberForClose: Int,
        val locales: List<BannerLocaleJson>,
    )

    class BannerLocaleJson(
        val locale: String,
        val title: String,
        val desc: String,
        val btn: String,
        val url: String,
    )

    companion object {

        /**
         * One-to-one copy into the domain model; the order of the list and of each entry's
         * services is kept.
         */
        private fun List<AvailablePhoneJson>.toAvailablePhones(): List<AvailablePhones> {
            return this.map { available ->
                AvailablePhones(
                    countryCode = available.countryCode,
                    phoneNumber = available.phoneNumber,
                    price = available.price,
                    services = available.services.map { service ->
                        AvailablePhones.Services(
                            image = service.image
                        )
                    }
                )
            }
        }

        private fun List<BannerLocaleJson>.toBannerLocales(): List<BannerLocales> {
            return this.map { locale ->
                BannerLocales(
                    locale = locale.locale,
                    title = locale.title,
                    desc = locale.desc,
                    btn = locale.btn,
                    url = locale.url,
                )
            }
        }

        /**
         * Example: coverage {"local":{"countryCode":"DE"},"regional":{"id":1,"name":"EU"}} becomes
         * Coverage.Local with countryCode "DE", because local is checked first.
         */
        private fun List<AvailableProfilesJson>.toAvailableProfiles(): List<AvailableProfiles> {
            return this.map { available ->
                AvailableProfiles(
                    coverage = when {
                        // Smart casts work on these vals, which lets the branch read
                        // local.countryCode without a null check.
                        available.coverage.local != null -> {
                            AvailableProfiles.Coverage.Local(
                                info = AvailableProfiles.LocalInfo(
                                    countryCode = available.coverage.local.countryCode
                                )
                            )
                        }

                        available.coverage.regional != null -> {
                            AvailableProfiles.Coverage.Regional(
                                info = AvailableProfiles.RegionalInfo(
                                    id = available.coverage.regional.id,
                                    name = available.coverage.regional.name,
                                )
                            )
                        }

                        else -> AvailableProfiles.Coverage.Global
                    },
                    days = available.days,
                    megabytes = available.megabytes,
                    price = available.price,
                    priceCurrency = available.priceCurrency,
                    image = available.image,
                )
            }
        }

        /**
         * Parses first and then tests for "{}", because "{}" parses into an object with null
         * fields that must not become a banner. Other incomplete payloads, such as an empty string
         * or a missing locales array, throw on access and end up returning null through the catch.
         */
        private fun parseBannerConfig(jsonString: String): BannerConfig? {
            return try {
                val config = Gson().fromJson(jsonString, BannerConfigJson::class.java)
                // Only the exact text "{}" is matched here; any other empty-object spelling
                // reaches the else branch and relies on the catch.
                return if (jsonString == "{}") {
                    null
                } else {
                    BannerConfig(
                        numberForClose = config.numberForClose,
                        id = config.id,
                        locales = config.locales.toBannerLocales(),
                    )
                }
            } catch (e: Exception) {
                Timber.d(e)
                null
            }
        }
    }
}
