/*
 * Turns onboarding coverage selections into eSIM API requests and maps the replies into app
 * entries. findSuitableMdPlan chooses between a "sms-calls-data" body from smsCallsDataBody and a
 * "data-only" body, then copies the returned offer into an EsimBundleEntry. The duration and
 * volume range calls use the same currency and region mapping. The three plan calls throw when a
 * reply has no data. findSuitableSpNumber instead turns API, IO and other exceptions into
 * ApiResult variants, rethrowing only cancellation.
 */
package com.velrato.feature.adaptive_onboarding.data

import app.model3.EsimBundleEntry
import app.model3.ProviderType
import app.model3.SecondPhoneNumberEntry
import app.network.api.ApiService
import com.velrato.feature.adaptive_onboarding.domain.AdaptiveOnboardingNetworkService
import com.velrato.core.domain.entry.AddressRequirements
import com.velrato.core.domain.entry.NumberType
import com.velrato.core_network.data.body.FindSuitableMdBody
import com.velrato.core_network.data.body.FindSuitableSpRequest
import com.velrato.core_network.data.body.MdDurationRangeBody
import com.velrato.core_network.data.body.MdVolumeRangeBody
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.responses.FindSuitableSpResponse
import com.velrato.core_network.domain.toApiError
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.CoverageSelected
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.CancellationException

class AdaptiveOnboardingNetworkServiceImpl(
    private val esimApiService: ApiService,
    private val gson: Gson,
) : AdaptiveOnboardingNetworkService {

    companion object {
        /**
         * Builds the body for any selection involving a phone number country; only capability and
         * extraCountryCode are set. Throws if phoneCountryCode is null, which is why the
         * DataAmountItem branch checks it before calling here.
         */
        private fun smsCallsDataBody(selected: CoverageSelected): FindSuitableMdBody {
            val phoneCountry = selected.phoneCountryCode
                ?: throw IllegalArgumentException("phoneCountryCode is required for sms-calls-data capability")

            return FindSuitableMdBody(
                capability = "sms-calls-data",
                extraCountryCode = when (phoneCountry) {
                    // The when has no else branch, so each WwExtraCountryCodes case must be listed
                    // here; note that UK is sent as "GB".
                    WwExtraCountryCodes.US -> "US"
                    WwExtraCountryCodes.UK -> "GB"
                    WwExtraCountryCodes.EE -> "EE"
                },
                countryCode = null,
                dataVolume = null,
                duration = null,
                regionCode = null
            )
        }

        /**
         * An extension on a nullable receiver, so callers can pass planCoverage without a null
         * check. Worldwide, Specific and null all send no region code, so only North America and
         * Europe reach the server as named regions.
         */
        private fun PlanCoverage?.mapCoverage(): String? {
            return when (this) {
                PlanCoverage.Northamerica -> "americas-us-ca"
                PlanCoverage.Europe -> "europe+"
                PlanCoverage.Worldwide, PlanCoverage.Specific -> null
                null -> null
            }
        }
    }

    override suspend fun findSuitableMdPlan(step: CoverageSelected): EsimBundleEntry {
        val suitableMdRequest = when (step) {
            is CoverageSelected.DataAmountItem -> {
                val planCoverage = step.planCoverage
                val planDuration = step.planDuration

                // Example: Europe coverage with Unlimited duration and phone country US gives
                // sms-calls-data with extraCountryCode "US". The same selection with no phone
                // country falls through to data-only with duration 0.
                if (step.phoneCountryCode != null &&
                    (planCoverage == PlanCoverage.Worldwide || planDuration is AdaptiveDuration.Unlimited)
                ) {
                    smsCallsDataBody(step)
                } else {
                    val requestedDuration = planDuration
                        ?: throw IllegalArgumentException("planDuration is required for data-only capability")
                    val requestedVolume = step.selectedAmount
                        ?: throw IllegalArgumentException("amountMb is required for data-only capability")

                    // Any duration that is not Days, such as Unlimited without a phone country, is
                    // sent as 0 days.
                    val durationDays = (requestedDuration as? AdaptiveDuration.Days)?.days ?: 0

                    FindSuitableMdBody(
                        capability = "data-only",
                        extraCountryCode = null,
                        duration = durationDays,
                        dataVolume = requestedVolume,
                        countryCode = step.localCurrency,
                        regionCode = planCoverage?.mapCoverage()
                    )
                }
            }
            is CoverageSelected.Other -> smsCallsDataBody(step)
        }

        // A reply without data becomes a plain Exception rather than an ApiResult, so callers must
        // catch it.
        val suitableMdResponse = esimApiService.findSuitableMd(suitableMdRequest).data
            ?: throw Exception("Can't get suitable profile")

        val offer = suitableMdResponse.offer
        // The arguments are positional and must follow EsimBundleEntry's parameter order. The
        // integer worldwide flag counts as true only when it equals 1.
        return EsimBundleEntry(
            offer.providerType,
            offer.paymentCode,
            offer.groupId,
            offer.name,
            offer.isoName2,
            offer.worldwide == 1,
            offer.price,
            offer.dataAmount,
            offer.duration,
            offer.regionId,
            offer.image ?: "",
            offer.countries.map { coverage ->
                EsimBundleEntry.BundleCountryShort(
                    coverage.id,
                    coverage.country,
                    coverage.isoName2,
                    coverage.tc,
                    coverage.currency
                )
            },
            offer.currency,
            offer.extraCountryCode
        )
    }

    /**
     * Returns the durations for the item's currency and region. planDuration is not sent, so this
     * list does not depend on an earlier duration choice.
     */
    override suspend fun getMdDurationRange(step: CoverageSelected.DataAmountItem): List<Int> {
        val body = MdDurationRangeBody(
            countryCode = step.localCurrency,
            regionCode = step.planCoverage.mapCoverage()
        )

        val durationRange = esimApiService.mdDurationRange(body).data
            ?: throw Exception("Can't get md duration range")
        return durationRange.durations
    }

    /**
     * Unlike the duration range, this request carries the chosen duration. This matches the step
     * order, where SelectPlanDuration comes before SelectPlanAmount.
     */
    override suspend fun getMdVolumeRange(step: CoverageSelected.DataAmountItem): List<Int> {
        val body = MdVolumeRangeBody(
            countryCode = step.localCurrency,
            regionCode = step.planCoverage.mapCoverage(),
            // Unlimited, and no duration chosen yet, are both sent as 0.
            duration = (step.planDuration as? AdaptiveDuration.Days)?.days ?: 0
        )

        val volumeRange = esimApiService.mdVolumeRange(body).data
            ?: throw Exception("Can't get md volume range")
        return volumeRange.dataVolumes
    }

    override suspend fun findSuitableSpNumber(
        countryCode: String,
        needsSms: Boolean,
        needsVoice: Boolean,
    ): ApiResult<SecondPhoneNumberEntry> {
        // Voice is added before SMS. For example, needsSms alone gives ["SMS"], and with both
        // flags false an empty list is still sent.
        val requestedCapabilities = buildList {
            if (needsVoice) add("voice")
            if (needsSms) add("SMS")
        }

        val request = FindSuitableSpRequest(
            capabilities = requestedCapabilities,
            countryCode = countryCode,
        )

        val result: ApiResult<FindSuitableSpResponse> = try {
            // A null response makes requireNotNull throw IllegalArgumentException, which the last
            // catch reports as UnknownError.
            val response = requireNotNull(esimApiService.findSuitableSp(request))

            if (response.isSuccessful) {
                val body = response.body()
                val payload = body?.data
                // A successful HTTP status whose body or data is missing becomes ApiError,
                // carrying the HTTP code and the server message when one is present.
                if (payload != null) {
                    ApiResult.Success(payload)
                } else {
                    ApiResult.ApiError(
                        status = response.code(),
                        message = body?.message ?: "Empty response body"
                    )
                }
            } else {
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }

        // Only Success is mapped into a SecondPhoneNumberEntry; each error variant is returned as
        // it is.
        return when (result) {
            is ApiResult.Success -> {
                val virtualNumber = result.data.virtualNumber
                ApiResult.Success(
                    SecondPhoneNumberEntry(
                        locality = virtualNumber.locality,
                        phoneNumber = virtualNumber.phoneNumber,
                        friendlyPhoneNumber = virtualNumber.friendlyPhoneNumber,
                        price = virtualNumber.coinsPrice,
                        hasSms = virtualNumber.capabilities.sms,
                        hasCall = virtualNumber.capabilities.voice,
                        hasMms = virtualNumber.capabilities.mms,
                        phoneType = NumberType.fromServerName(virtualNumber.numberType.serverName),
                        countryCode = virtualNumber.countryIso,
                        isKycRequired = virtualNumber.isKycRequired,
                        addressRequirements = AddressRequirements.fromServerName(virtualNumber.addressRequirements.serverName),
                        phoneProvider = when (val providerParam = virtualNumber.provider.asQueryParam()) {
                            // The provider's query parameter string is compared with each known
                            // ProviderType value. An unmatched string is kept inside
                            // UnknownProvider rather than failing.
                            ProviderType.Twilio.value -> ProviderType.Twilio
                            ProviderType.Meldarex.value -> ProviderType.Meldarex
                            ProviderType.Melbevex.value -> ProviderType.Melbevex
                            ProviderType.DirectConnect.value -> ProviderType.DirectConnect
                            else -> ProviderType.UnknownProvider(providerParam)
                        },
                        region = virtualNumber.region,
                        regionId = virtualNumber.regionId,
                        isPartiallyHidden = virtualNumber.isPartiallyHidden,
                    )
                )
            }
            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.UnknownError -> result
        }
    }

}
