/*
 * Reads app settings from Firebase Remote Config and turns them into a RemoteConfigDto, and offers
 * suspend wrappers that fetch, activate and tune the fetch interval. Each suspend method passes a
 * Firebase Task through asResult, so callers get a success Boolean instead of an exception. The
 * getters in read return only activated values, so a fetch followed by clearAll (activate) must
 * run before new values show up there. JSON-valued keys are parsed with Gson into the nested @Keep
 * classes and mapped to DTOs by the companion mappers, and each key falls back to a default, empty
 * value or null when blank or unparseable.
 */
package com.velrato.core.data.datasource.remote.impl

import androidx.annotation.Keep
import com.velrato.core.data.datasource.remote.impl.remoteconfig.AbTestConfigHelper
import com.velrato.core.data.datasource.remote.impl.remoteconfig.AbTestOnboardingConfigHelper
import com.velrato.core.data.datasource.remote.impl.remoteconfig.AlternativeDomainsConfigHelper
import com.velrato.core.data.datasource.remote.impl.remoteconfig.RemoteConfigKeys
import com.velrato.core.data.datasource.remote.impl.remoteconfig.StringListTypeToken
import com.velrato.core.data.datasource.remote.impl.remoteconfig.StringSetJsonParser
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import app.dto.AvailablePhoneDto
import app.dto.AvailablePhoneServiceDto
import app.dto.AvailableProfileDto
import app.dto.AvailableProfileLocalInfoDto
import app.dto.AvailableProfileRegionalInfoDto
import app.dto.BannerConfigDto
import app.dto.BannerLocaleDto
import app.dto.PaymentRetryConfigDto
import app.dto.RemoteConfigDto
import app.dto.Scope
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import app.data.remote.SettingsStore

class RemoteConfigDataSourceImpl(
    private val gson: Gson,
) : SettingsStore {

    /**
     * Fetches under the current minimum fetch interval, so a call inside that window can be served
     * from cached values; fetched values stay inactive until activate runs.
     */
    override suspend fun readFlag(): Boolean = Firebase.remoteConfig.fetch().asResult()

    /**
     * Sets the minimum fetch interval to 60 seconds for later fetch() calls; the success Boolean
     * from asResult is discarded.
     */
    override suspend fun writeFlag() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = 60
        }).asResult()
    }

    /**
     * True means the activate task completed successfully; the Boolean that the task itself
     * carries is not read here.
     */
    override suspend fun clearAll(): Boolean = Firebase.remoteConfig.activate().asResult()

    /**
     * An interval of 0 seconds makes this fetch go to the server regardless of the throttle window
     * set in writeFlag.
     */
    override suspend fun hasPermission(): Boolean = Firebase.remoteConfig.fetch(0L).asResult()

    override fun read(): RemoteConfigDto {
        val remoteConfig = Firebase.remoteConfig

        return RemoteConfigDto(
            isMultiplePhonesPurchaseEnabled = remoteConfig.getBoolean("enable_multiple_phones_purchase"),
            defaultMb = remoteConfig.getLong("default_megabytes"),
            paymentConfig = remoteConfig.getString("payments_config").let { settingsJson ->
                if (settingsJson.isNotBlank()) {
                    // A missing key reads as an empty string and is treated like a parse failure,
                    // so both yield PaymentRetryConfigDto.DEFAULT.
                    try {
                        gson.fromJson(settingsJson, PaymentConfigJson::class.java).let {
                            PaymentRetryConfigDto(it.RETRY_DELAY_SEC, it.RETRIES_COUNT)
                        }
                    } catch (e: Exception) {
                        Logger.e(e)
                        PaymentRetryConfigDto.DEFAULT
                    }
                } else {
                    PaymentRetryConfigDto.DEFAULT
                }
            },
            spBannerConfig = remoteConfig.getString("sp_banner").firebaseJsonToBannerConfig(),
            mdBannerConfig = remoteConfig.getString("md_banner").firebaseJsonToBannerConfig(),
            spPresetList = remoteConfig.getString("second_phone_preset_list").let { settingsJson ->
                if (settingsJson.isNotBlank()) {
                    // Each parsed entry passes through mapAvailablePhone; malformed JSON drops the
                    // whole list to empty rather than keeping the valid entries.
                    try {
                        gson.fromJson<List<AvailablePhoneJson>>(
                            settingsJson,
                            AvailablePhoneTypeToken().type
                        )
                            .map { json -> mapAvailablePhone(json) }
                    } catch (e: Exception) {
                        Logger.e(e)
                        listOf()
                    }
                } else {
                    listOf()
                }
            },
            mdPresetList = remoteConfig.getString("mobile_data_preset_list").let { settingsJson ->
                if (settingsJson.isNotBlank()) {
                    // Same all-or-nothing rule as the phone list, with coverage resolved by
                    // mapAvailableProfiles.
                    try {
                        gson.fromJson<List<AvailableProfilesJson>>(
                            settingsJson,
                            AvailableProfilesTypeToken().type
                        )
                            .map { json -> mapAvailableProfiles(json) }
                    } catch (e: Exception) {
                        Logger.e(e)
                        listOf()
                    }
                } else {
                    listOf()
                }
            },
            abTestFeatureConfig = AbTestConfigHelper.loadConfig(remoteConfig),
            abTestOnboardingConfig = AbTestOnboardingConfigHelper.loadConfig(remoteConfig),
            alternativeDomainsConfig = AlternativeDomainsConfigHelper.loadConfig(remoteConfig),
            spPresetListCountries = try {
                val json = remoteConfig.getString("second_phone_preset_list_countries")
                // An empty object "{}" counts as unset here, so the built-in RemoteConfigKeys.keys
                // list is used instead of an empty one.
                if (json.isNotBlank() && json != "{}") {
                    Logger.d("Set from remote secondPhonePresetListCountries: $json")
                    val countries: List<String> = Gson().fromJson(json, StringListTypeToken().type)
                    countries
                } else {
                    RemoteConfigKeys.keys
                }
            } catch (e: Exception) {
                Logger.e(e)
                RemoteConfigKeys.keys
            },

            showServiceNoticePopupOnTap = try {
                // If reading this flag throws, popups on tap default to enabled.
                remoteConfig.getBoolean("showServiceNoticePopupOnTap")
                    .also { Logger.d("Set from remote showServiceNoticePopupOnTap: $it") }
            } catch (e: Exception) {
                Logger.e(e)
                true
            },

            reviewAccountHashes = try {
                // Any failure from StringSetJsonParser gives an empty set of hashes.
                val json = remoteConfig.getString("review_accounts")
                StringSetJsonParser.parse(json)
            } catch (e: Exception) {
                Logger.e(e)
                emptySet()
            },
            mdPriceComparisonEnabled = remoteConfig.getBoolean("md_price_comparison_enabled")
        )
    }

    /**
     * Returns null for a blank value, for "{}" or for JSON Gson cannot parse; a banner without a
     * locales array gets an empty locale list.
     */
    fun String.firebaseJsonToBannerConfig(): BannerConfigDto? {
        if (isNotBlank() && this != "{}") {
            return try {
                gson.fromJson(this, BannerConfigJson::class.java).let { settings ->
                    BannerConfigDto(
                        numberForClose = settings.numberForClose,
                        id = settings.id,
                        locales = settings.locales?.map {
                            BannerLocaleDto(
                                it.locale,
                                it.title,
                                it.desc,
                                it.btn,
                                it.url
                            )
                        } ?: listOf()
                    )
                }
            } catch (e: Exception) {
                Logger.e(e)
                null
            }
        }
        return null
    }

    @Keep
    class PaymentConfigJson(
        val RETRY_DELAY_SEC: Int,
        val RETRIES_COUNT: Int,
    )

    /**
     * The JSON key number_of_closures_for_permanent_hiding fills numberForClose; the other fields
     * match their JSON keys by name.
     */
    @Keep
    class BannerConfigJson(
        val id: String,
        @SerializedName("number_of_closures_for_permanent_hiding") val numberForClose: Int,
        val locales: List<BannerLocaleJson>?,
    )

    @Keep
    class BannerLocaleJson(
        val locale: String,
        val title: String,
        val desc: String,
        val btn: String,
        val url: String,
    )

    /**
     * One entry of the second_phone_preset_list array; services may be absent.
     */
    @Keep
    data class AvailablePhoneJson(
        val countryCode: String,
        val phoneNumber: String,
        val price: Double,
        val services: List<ServiceJson>?,
    ) {
        @Keep
        data class ServiceJson(
            val image: String,
        )
    }

    /**
     * One entry of the mobile_data_preset_list array; days, megabytes and coverage are nullable
     * and passed on or resolved as they are.
     */
    @Keep
    data class AvailableProfilesJson(
        val coverage: CoverageJson?,
        val days: Int?,
        val image: String,
        val megabytes: Int?,
        val price: Double,
        val priceCurrency: String,
    ) {
        @Keep
        data class CoverageJson(
            val global: GlobalInfoJson?,
            val local: LocalInfoJson?,
            val regional: RegionalInfoJson?,
        )

        /**
         * Only the local and regional branches of coverage are examined, so the content of a
         * global object is never read.
         */
        @Keep
        object GlobalInfoJson

        @Keep
        data class LocalInfoJson(
            val countryCode: String,
        )

        @Keep
        data class RegionalInfoJson(
            val id: Int,
            val name: String,
        )
    }

    companion object {
        /**
         * Missing services become an empty ArrayList, so the DTO never receives null there.
         */
        fun mapAvailablePhone(json: AvailablePhoneJson) = AvailablePhoneDto(
            countryCode = json.countryCode,
            phoneNumber = json.phoneNumber,
            price = json.price,
            services = json.services
                .orEmpty()
                .mapTo(ArrayList()) { serviceJson -> AvailablePhoneServiceDto(serviceJson.image) }
        )

        // Suspends until the task completes and reports whether it succeeded.
        suspend fun <T> Task<T>.asResult(): Boolean = suspendCancellableCoroutine {
            // The continuation resumes with isSuccessful, so a failed or cancelled task yields
            // false instead of an exception.
            this.addOnCompleteListener { task ->
                it.resume(task.isSuccessful)
            }
        }

        /**
         * Coverage resolves by priority: local first, then regional, otherwise Global; for example
         * {"local":{"countryCode":"DE"},"regional":{"id":3,"name":"EU"}} becomes
         * Scope.Local("DE"), and a null coverage or one holding only global becomes Scope.Global.
         */
        fun mapAvailableProfiles(json: AvailableProfilesJson) = AvailableProfileDto(
            coverage = json.coverage
                ?.let { coverageDto ->
                    when {
                        coverageDto.local != null -> Scope.Local(
                            AvailableProfileLocalInfoDto(coverageDto.local.countryCode)
                        )

                        coverageDto.regional != null -> Scope.Regional(
                            AvailableProfileRegionalInfoDto(
                                coverageDto.regional.id,
                                coverageDto.regional.name
                            )
                        )

                        else -> null
                    }
                } ?: Scope.Global,
            days = json.days,
            image = json.image,
            megabytes = json.megabytes,
            price = json.price,
            priceCurrency = json.priceCurrency
        )

    }
}
