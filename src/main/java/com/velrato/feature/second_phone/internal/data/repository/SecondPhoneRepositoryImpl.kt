/*
 * Turns responses from nine remote data sources into domain results for second phone numbers:
 * platforms, countries, states, pricing, offers, purchases, renewals and auto-renew. Platforms,
 * states and countries per platform are also cached in state flows. Each flow starts empty and is
 * written only by its fetch method after a successful response, so observers see the last
 * successful load. Sources that throw are wrapped in try/catch and turned into Result2 with
 * mapThrowableToResult. Sources that return ApiResult are mapped field by field on success and
 * then converted by toResult or toOperationResult. renew and getMultipleNumbersPreview repeat
 * their request under set conditions.
 */
package com.velrato.feature.second_phone.internal.data.repository

import app.model.SecondPhoneMapper
import app.model.SecondPhoneStateMapper
import app.model.toDomainOffer
import app.model.toSecondPhoneCountryEntry
import app.model3.PhonePackageEntry
import app.model3.PlatformEntry
import app.model3.Result2
import app.model3.SecondPhoneNumberEntry
import app.model3.mergeInboundSms
import app.data.api.BatchApi
import app.data.api.CallApi
import app.data.api.MessageSender
import app.data.api.NumberApi
import app.data.api.ProfileApi
import app.data.api.SessionApi
import app.data.api.StatusApi
import app.data.api.SubmitApi
import app.data.api.VerificationApi
import app.discount.ApiResult2
import app.discount.PurchaseError
import app.discount.RenewalOption
import app.discount.RenewalOptions
import app.discount.RenewalRequest2
import app.discount.RenewalResult
import app.discount.RenewalResultEntry
import app.network.errors.ErrorStatusCodes
import billing.pricing.RenewPrice
import billing.pricing.SecondPhonePricingEntry
import com.velrato.core.domain.entry.NumberType
import com.velrato.core_network.data.entity.ApiErrorCode
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.mapThrowableToResult
import com.velrato.feature.second_phone.internal.domain.entry.RenewalSourceEntry
import domain.SecondPhoneRepository
import timber.log.Timber
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.cancellation.CancellationException

/**
 * Besides the nine sources, the instance holds the three cached collections, so one instance
 * should be shared by everyone who observes the flows.
 */
class SecondPhoneRepositoryImpl(
    private val platformsRemoteDataSource: SessionApi,
    private val platformCountriesRemoteDataSource: SubmitApi,
    private val statesRemoteDataSource: StatusApi,
    private val pricingRemoteDataSource: ProfileApi,
    private val offersRemoteDataSource: BatchApi,
    private val purchaseRemoteDataSource: NumberApi,
    private val multipleNumbersRemoteDataSource: VerificationApi,
    private val autoRenewRemoteDataSource: MessageSender,
    private val renewalRemoteDataSource: CallApi,
): SecondPhoneRepository {
    /**
     * Replaced as a whole by fetchPlatforms on success. A failed fetch leaves the previous list in
     * place.
     */
    private val platforms = MutableStateFlow<List<PlatformEntry>>(emptyList())
    override val platformsFlow: StateFlow<List<PlatformEntry>> = platforms.asStateFlow()

    /**
     * Keyed by platform. Lists for different platforms build up across calls, and fetching the
     * same platform again replaces only that platform's list.
     */
    private val countriesByPlatform = MutableStateFlow<Map<PlatformEntry, List<SecondPhoneCountryEntry>>>(emptyMap())
    override val countriesByPlatformFlow: StateFlow<Map<PlatformEntry, List<SecondPhoneCountryEntry>>> =
        countriesByPlatform.asStateFlow()

    /**
     * Written only by fetchStates. It stays empty until that call first succeeds.
     */
    private val states = MutableStateFlow<List<SecondPhoneStateEntry>>(emptyList())
    override val statesFlow: StateFlow<List<SecondPhoneStateEntry>> = states.asStateFlow()


    /**
     * Maps each DTO's name, code and isPopular flag into a PlatformEntry. The cache is published
     * before the same list is returned.
     */
    override suspend fun fetchPlatforms(): Result2<List<PlatformEntry>> {
        return try {
            val response = platformsRemoteDataSource.loadSession()
            val items = response.map { dto -> PlatformEntry(dto.name, dto.code, dto.isPopular) }
            platforms.value = items
            Result2.Success(items)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception becomes a failure result and the cached platforms stay
            // untouched.
            Result2.mapThrowableToResult<List<PlatformEntry>>(e)
        }
    }

    override suspend fun fetchStates(): Result2<List<SecondPhoneStateEntry>> {
        return try {
            val response = statesRemoteDataSource.fetchStatus()
            // Each state DTO is converted by SecondPhoneStateMapper, and the whole list is swapped
            // into the cache in one step.
            val items = response.map { dto -> SecondPhoneStateMapper.toDomainState(dto) }
            states.value = items
            Result2.Success(items)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result2.mapThrowableToResult<List<SecondPhoneStateEntry>>(e)
        }
    }


    /**
     * The platform is passed straight to the countries source, and the result is stored under that
     * platform key.
     */
    override suspend fun fetchCountriesForPlatform(platform: PlatformEntry): Result2<List<SecondPhoneCountryEntry>> {
        return try {
            val response = platformCountriesRemoteDataSource.submitOrder(platform)
            val countryEntries = response.map { it.toSecondPhoneCountryEntry()}
            val current = countriesByPlatform.value
            // Builds a new map instead of mutating the old one, so the flow gets a new value. For
            // example, {A: [x]} becomes {A: [x], B: [y]} after fetching B, and fetching A again
            // swaps only A's list.
            countriesByPlatform.value = current + (platform to countryEntries)
            Result2.Success(countryEntries)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result2.mapThrowableToResult<List<SecondPhoneCountryEntry>>(e)
        }
    }

    /**
     * No try/catch here: the source reports failures as ApiResult values. Only Success is rebuilt
     * into domain types, and the three error cases pass through unchanged to toResult.
     */
    override suspend fun getPricing(
        countryCode: String,
        phone: String?,
        firstName: String?,
        lastName: String?,
    ): Result2<SecondPhonePricingEntry> {
        val response = pricingRemoteDataSource.createProfile(
            countryCode = countryCode,
            phone = phone,
            firstName = firstName,
            lastName = lastName,
        )

        val mapped: ApiResult<SecondPhonePricingEntry> = when (response) {
            is ApiResult.Success -> {
                val payload = response.data
                ApiResult.Success(
                    SecondPhonePricingEntry(
                        options = payload.options.map { SecondPhoneMapper.toPricingOption(it) },
                        coupon = payload.coupon?.let { SecondPhoneMapper.toDomainCoupon(it) },
                        accountLevel = payload.accountLevel?.let {
                            // Account level fields are copied one to one. A missing accountLevel
                            // in the payload stays null.
                            billing.pricing.AccountLevel(
                                type = it.type,
                                displayName = it.displayName,
                                discountPercent = it.discountPercent,
                                badgeColorHex = it.badgeColorHex,
                                from = it.from,
                                to = it.to,
                                activeNumbers = it.activeNumbers,
                                numbersAfterPurchase = it.numbersAfterPurchase,
                            )
                        },
                        optionsByProvider = payload.optionsByProvider?.map { byProvider ->
                            val provider = when (byProvider.provider) {
                                // The raw provider string is matched against each known
                                // ProviderType value. Unmatched strings are kept inside
                                // UnknownProvider, so an unexpected provider still maps instead of
                                // failing.
                                app.model3.ProviderType.Twilio.value -> app.model3.ProviderType.Twilio
                                app.model3.ProviderType.Meldarex.value -> app.model3.ProviderType.Meldarex
                                app.model3.ProviderType.Melbevex.value -> app.model3.ProviderType.Melbevex
                                app.model3.ProviderType.DirectConnect.value -> app.model3.ProviderType.DirectConnect
                                else -> app.model3.ProviderType.UnknownProvider(byProvider.provider)
                            }
                            // numberType is converted only when present, through
                            // NumberType.fromValue. The options use the same mapper as the
                            // top-level pricing options.
                            billing.pricing.ProviderPricingEntry(
                                provider = provider,
                                numberType = byProvider.numberType?.let { NumberType.fromValue(it) },
                                options = byProvider.options.map { SecondPhoneMapper.toPricingOption(it) },
                            )
                        },
                    )
                )
            }

            is ApiResult.ApiError -> response
            is ApiResult.NetworkError -> response
            is ApiResult.UnknownError -> response
        }
        return mapped.toResult()
    }

    /**
     * The provider argument goes to the source as deliveryOption. deliveryPointId, name and email
     * are always sent as null for a preview.
     */
    override suspend fun getMultipleNumbersPreview(
        number: String,
        quantity: Int,
        provider: String?,
        kycType: String?,
    ): Result2<billing.pricing.MultiPricingPlan> {
        var response = pricingRemoteDataSource.updateProfile(
            number = number,
            quantity = quantity,
            deliveryOption = provider,
            deliveryPointId = null,
            kycType = kycType,
            name = null,
            email = null,
        )

        // A server error (5xx) is retried once
        val retryStatus = (response as? ApiResult.ApiError)?.status
        // Only an ApiError with a status from 500 to 599 causes one more identical request. For
        // example, 503 triggers a second call, while 404, network errors and unknown errors are
        // returned at once. Whatever the second call returns replaces the first response, even if
        // it fails again.
        if (retryStatus != null && retryStatus in 500..599) {
            response = pricingRemoteDataSource.updateProfile(
                number = number,
                quantity = quantity,
                deliveryOption = provider,
                deliveryPointId = null,
                kycType = kycType,
                name = null,
                email = null,
            )
        }

        val mapped: ApiResult<billing.pricing.MultiPricingPlan> = when (response) {
            is ApiResult.Success -> {
                val payload = response.data
                ApiResult.Success(
                    billing.pricing.MultiPricingPlan(
                        coupon = payload.coupon?.let { SecondPhoneMapper.toDomainCoupon(it) },
                        quantity = payload.quantity,
                        numberType = payload.numberType,
                        accountLevel = payload.accountLevel?.let {
                            billing.pricing.AccountLevel(
                                type = it.type,
                                displayName = it.displayName,
                                discountPercent = it.discountPercent,
                                badgeColorHex = it.badgeColorHex,
                                from = it.from,
                                to = it.to,
                                activeNumbers = it.activeNumbers,
                                numbersAfterPurchase = it.numbersAfterPurchase,
                            )
                        },
                        options = payload.options.map {
                            // The payload's price and coinsPrice become totalPrice and
                            // totalCoinsPrice. The unit prices and discount meta are mapped
                            // alongside.
                            billing.pricing.PlanPricing(
                                months = it.months,
                                quantity = it.quantity,
                                totalPrice = it.price,
                                totalCoinsPrice = it.coinsPrice,
                                unitPrice = it.unitPrice,
                                unitCoinsPrice = it.unitCoinsPrice,
                                discountMeta = SecondPhoneMapper.toDomainDiscountMeta(it.discount),
                            )
                        },
                    )
                )
            }

            is ApiResult.ApiError -> response
            is ApiResult.NetworkError -> response
            is ApiResult.UnknownError -> response
        }
        return mapped.toResult()
    }

    override suspend fun getOffers(phones: List<String>): Result2<List<SecondPhoneOffer>> {
        return try {
            val items = offersRemoteDataSource.syncItems(phones).map { it.toDomainOffer() }
            Result2.Success(items)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result2.mapThrowableToResult(e)
        }
    }

    /**
     * Unlike the other calls, this one returns ApiResult2, which separates coded server errors,
     * plain errors and network errors for the purchase flow.
     */
    override suspend fun buyNumber(
        number: SecondPhoneNumberEntry,
        deliveryPointId: String?,
        bundlePackages: Int,
    ): ApiResult2<PhonePackageEntry?> {
        return when (
            val response = purchaseRemoteDataSource.fetchNumberInfo(
                request = NumberApi.NumberRequest(
                    number = number.phoneNumber.replace("+", ""),
                    countryCode = number.countryCode,
                    numberType = number.phoneType,
                    hasSms = number.hasSms,
                    hasCall = number.hasCall,
                    hasMms = number.hasMms,
                    deliveryPointId = deliveryPointId,
                    bundlePackages = bundlePackages,
                    locality = number.locality,
                    addressRequirement = number.addressRequirements,
                    phoneNumberProvider = number.phoneProvider,
                    region = number.region,
                    regionCode = number.regionId,
                    impressionId = number.impressionId,
                    pickerService = number.pickerService,
                ),
                isKycRequired = number.isKycRequired,
            )
        ) {
            is ApiResult.Success -> {
                // Null when the response data or its packages list is null. Packages missing
                // either startsAt or expiresAt are dropped rather than failing the purchase.
                val packages = response.data
                    ?.packages
                    ?.mapNotNull { dto ->
                        val startsAt = dto.startsAt
                        val expiresAt = dto.expiresAt
                        if (startsAt == null || expiresAt == null) return@mapNotNull null
                        app.model3.PhonePackageEntry(
                            unit = if (dto.unit == "inbound_sms") {
                                com.velrato.core.domain.entry.PhonePackageUnitEntry.INBOUND_SMS
                            } else {
                                com.velrato.core.domain.entry.PhonePackageUnitEntry.UNKNOWN
                            },
                            total = dto.total,
                            remaining = dto.remaining,
                            startsAt = startsAt,
                            expiresAt = expiresAt,
                        )
                    }
                    ?.let { mergeInboundSms(it) }
                // Success can carry a null package list, so callers must treat null as "no
                // packages" and not as an error.
                ApiResult2.ApiResultSuccess(packages)
            }
            is ApiResult.ApiError -> {
                val body = response.errorBody
                val bodyMessage = body?.message
                // A coded error needs both a status listed in ErrorStatusCodes.codes and a message
                // in the error body. Otherwise the body message is used, falling back to the
                // response's own message.
                if (response.status in ErrorStatusCodes.codes && bodyMessage != null) {
                    ApiResult2.ApiResultCodeError(bodyMessage)
                } else {
                    ApiResult2.ApiResultError(bodyMessage ?: response.message)
                }
            }
            is ApiResult.NetworkError -> ApiResult2.ApiResultNetworkError
            is ApiResult.UnknownError -> ApiResult2.ApiResultError(response.exception.message)
        }
    }

    override suspend fun getRenewPrice(number: Int): Result2<RenewPrice> {
        // The number is passed to fetchProfile, and the months, price and coinsPrice of the
        // response are copied into RenewPrice.
        val response = pricingRemoteDataSource.fetchProfile(number)
        val mapped: ApiResult<RenewPrice> = when (response) {
            is ApiResult.Success -> ApiResult.Success(
                RenewPrice(
                    months = response.data.months,
                    price = response.data.price,
                    coinsPrice = response.data.coinsPrice,
                )
            )
            is ApiResult.ApiError -> response
            is ApiResult.NetworkError -> response
            is ApiResult.UnknownError -> response
        }
        return mapped.toResult()
    }

    /**
     * Makes at most three calls in total. If each call returns InProgress, the caller gets the
     * third InProgress after about four seconds of waiting. Success and any other error return
     * right away.
     */
    override suspend fun renew(
        request: RenewalRequest2,
    ): RenewalResult<RenewalResultEntry> {
        // A purchase still in progress is retried up to two times, two seconds apart
        var remainingRetries = 2
        var result = renewOnce(request)
        while (
            result is RenewalResult.Error &&
            result.error == PurchaseError.InProgress &&
            remainingRetries > 0
        ) {
            // delay suspends and can be cancelled, so cancelling the caller also stops the retry
            // loop.
            delay(2_000)
            remainingRetries--
            result = renewOnce(request)
        }
        return result
    }

    private suspend fun renewOnce(request: RenewalRequest2): RenewalResult<RenewalResultEntry> {
        // The exhaustive when turns each RenewalSourceEntry into the source string the server
        // expects. Adding an enum value will not compile until it is mapped here.
        val source = when (request.source) {
            RenewalSourceEntry.NumberMenu -> "app_number_menu"
            RenewalSourceEntry.NumberSettings -> "app_number_settings"
        }
        // The renewal request's fields are sent unchanged. expectedCoinsPrice and currentPaidUntil
        // let the server answer with the price-changed and paid-until-changed errors handled in
        // toOperationResult.
        val response = renewalRemoteDataSource.reportCallQuality(
            phoneId = request.phoneId,
            months = request.months,
            coupon = request.coupon,
            expectedCoinsPrice = request.expectedCoinsPrice,
            currentPaidUntil = request.currentPaidUntil,
            source = source,
        )
        val mapped: ApiResult<RenewalResultEntry> = when (response) {
            is ApiResult.Success -> ApiResult.Success(
                RenewalResultEntry(
                    coinsBalance = response.data.coinsBalance,
                    paidUntil = response.data.paidUntil,
                    phoneId = response.data.phoneId,
                    expiredAt = response.data.expiredAt,
                    autoRenew = response.data.autoRenew,
                    expired = response.data.expired,
                )
            )
            is ApiResult.ApiError -> response
            is ApiResult.NetworkError -> response
            is ApiResult.UnknownError -> response
        }
        // toOperationResult is used instead of toResult so the renew loop can see the specific
        // PurchaseError, such as InProgress.
        return mapped.toOperationResult()
    }

    override suspend fun getRenewalOptions(phoneId: Int, coupon: String?): RenewalResult<RenewalOptions> {
        // phoneId and the optional coupon are sent to the source. A null coupon is passed as null.
        val response = renewalRemoteDataSource.fetchCallRecord(phoneId, coupon)
        val mapped: ApiResult<RenewalOptions> = when (response) {
            is ApiResult.Success -> ApiResult.Success(
                RenewalOptions(
                    phoneId = response.data.phoneId,
                    currentPaidUntil = response.data.currentPaidUntil,
                    activeUntil = response.data.activeUntil,
                    coupon = response.data.coupon?.let { SecondPhoneMapper.toDomainCoupon(it) },
                    options = response.data.options.map {
                        RenewalOption(
                            months = it.months,
                            available = it.available,
                            unavailableReason = it.unavailableReason,
                            coinsPrice = it.coinsPrice,
                            discount = SecondPhoneMapper.toDomainDiscountMeta(it.discount),
                            monthsPercent = it.monthsPercent,
                            unavailablePaidUntil = it.paidUntil,
                        )
                    },
                )
            )
            is ApiResult.ApiError -> response
            is ApiResult.NetworkError -> response
            is ApiResult.UnknownError -> response
        }
        return mapped.toOperationResult()
    }

    /**
     * The source call's return value is ignored. Only whether it throws decides between success
     * and failure.
     */
    override suspend fun createVerificationForMultipleNumbers(number: SecondPhoneNumberEntry, reason: String): Result2<Unit> {
        return try {
            multipleNumbersRemoteDataSource.updateAccount(number, reason)
            Result2.Success(Unit)
        } catch (e: Exception) {
            Result2.mapThrowableToResult(e)
        }
    }

    override suspend fun buyMultipleNumbers(
        number: SecondPhoneNumberEntry,
        months: Int,
        coupon: String?,
        expectedCoinsPrice: Int,
    ): Result2<MultipleNumbersPurchase> {
        return try {
            // The purchase object returned by the source is passed to the caller as it is.
            val purchase = multipleNumbersRemoteDataSource.updateStatus(number, months, coupon, expectedCoinsPrice)
            Result2.Success(purchase)
        } catch (e: Exception) {
            Result2.mapThrowableToResult(e)
        }
    }

    override suspend fun updateAutoRenew(code: String, autoRenew: Boolean): Result2<Unit> = try {
        autoRenewRemoteDataSource.submit(code, autoRenew)
        Result2.Success(Unit)
    } catch (e: Exception) {
        // The exception is logged at debug level before being mapped, which none of the other
        // methods do.
        Timber.d(e)
        Result2.mapThrowableToResult(e)
    }

    /**
     * Drops the ApiError status and error body and keeps only the message. An UnknownError
     * contributes its exception message, which may be null.
     */
    private fun <T> ApiResult<T>.toResult(): Result2<T> {
        return when (this) {
            is ApiResult.Success -> Result2.Success(data)
            is ApiResult.ApiError -> Result2.Failure(message)
            is ApiResult.NetworkError -> Result2.NetworkFailure
            is ApiResult.UnknownError -> Result2.Failure(exception.message)
        }
    }

    /**
     * Unlike toResult, this reads the error body's code to pick a specific PurchaseError. Network
     * and unknown errors map to fixed values.
     */
    private fun <T> ApiResult<T>.toOperationResult(): RenewalResult<T> = when (this) {
        is ApiResult.Success -> RenewalResult.Success(data)
        is ApiResult.NetworkError -> RenewalResult.Error(PurchaseError.Network2)
        is ApiResult.UnknownError -> RenewalResult.Error(PurchaseError.Failed(null))
        is ApiResult.ApiError -> {
            // The code is null when there is no error body. That case, and any code not listed
            // below, falls through to Failed with the response message.
            val code = errorBody?.let { ApiErrorCode.fromCode(it.code) }
            val error = when (code) {
                ApiErrorCode.COUPON_BLOCKED -> PurchaseError.CouponRejected(errorBody?.reason)
                ApiErrorCode.COINBOX_PHONE_BLOCKED -> PurchaseError.Unavailable(errorBody?.reason, message)
                // This is the only error value that makes renew try again.
                ApiErrorCode.COINBOX_PURCHASE_IN_PROGRESS -> PurchaseError.InProgress
                ApiErrorCode.COINBOX_PAID_UNTIL_CHANGED -> PurchaseError.PaidUntilChanged
                ApiErrorCode.COINBOX_COINS_PRICE_CHANGED -> PurchaseError.PriceChanged
                ApiErrorCode.COINBOX_INSUFFICIENT_BALANCE -> PurchaseError.NotEnoughCoins
                else -> PurchaseError.Failed(message)
            }
            RenewalResult.Error(error)
        }
    }
}
