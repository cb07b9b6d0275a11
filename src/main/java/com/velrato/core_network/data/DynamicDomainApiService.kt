/*
 * Implements ApiService as a forwarding layer whose server host can be changed at run time. Each
 * endpoint method reads the current Retrofit-generated ApiService and passes its arguments
 * straight through, returning that service's result or exception unchanged. The first service is
 * built from ApiConfig.baseUrl when the object is created. Later, updateDomain rebuilds it under a
 * coroutine Mutex whenever a different host arrives, and points ServerLogger.logSender at the new
 * instance. Both mutable fields are volatile, so forwarding calls on any thread see the latest
 * service without taking the lock. A request already running keeps the service it started with;
 * only calls that begin after a switch use the new host.
 */
package com.velrato.core_network.data

import app.api.ApiConfig
import app.network.api.ApiService
import com.velrato.core_network.data.body.AuthBody
import com.velrato.core_network.data.body.BlockNumbersRequest
import com.velrato.core_network.data.body.BuyPhoneNumberRequest
import com.velrato.core_network.data.body.CheckPurchasedBody
import com.velrato.core_network.data.body.CheckoutPaymentRequest
import com.velrato.core_network.data.body.ContactEmailBody
import com.velrato.core_network.data.body.CouponPreviewRequest
import com.velrato.core_network.data.body.CouponRequest
import com.velrato.core_network.data.body.EmailVerificationRequest
import com.velrato.core_network.data.body.FindSuitableMdBody
import com.velrato.core_network.data.body.FindSuitableSpRequest
import com.velrato.core_network.data.body.FirebaseAuthBody
import com.velrato.core_network.data.body.GetReferralBonusBody
import com.velrato.core_network.data.body.GetTelegramSessionBody
import com.velrato.core_network.data.body.KycCreateAddressBody
import com.velrato.core_network.data.body.KycCreateUserBody
import com.velrato.core_network.data.body.KycInitiateVerifyBody
import com.velrato.core_network.data.body.ManageSubscriptionsRequest
import com.velrato.core_network.data.body.MdDurationRangeBody
import com.velrato.core_network.data.body.MdVolumeRangeBody
import com.velrato.core_network.data.body.PasswordResetRequest
import com.velrato.core_network.data.body.PaymentStatusRequest
import com.velrato.core_network.data.body.ProfilesBody
import com.velrato.core_network.data.body.ProfilesTitlesBulkBody
import com.velrato.core_network.data.body.RenewalRequest
import com.velrato.core_network.data.body.SecondPhoneChatsRequest
import com.velrato.core_network.data.body.SecondPhoneOffersRequest
import com.velrato.core_network.data.body.SecondPhonesTitlesBulkRequest
import com.velrato.core_network.data.body.SpAutoRenewRequest
import com.velrato.core_network.data.body.SpBalanceAndroidRequest
import com.velrato.core_network.data.body.SpBuyMultipleNumbersRequest
import com.velrato.core_network.data.body.SpBuyNumberRequest
import com.velrato.core_network.data.body.SpBuyNumberWithVerificationRequest
import com.velrato.core_network.data.body.SpMultipleNumbersVerificationRequest
import com.velrato.core_network.data.body.UnsubscribeBundleBody
import com.velrato.core_network.data.body.UpdateTitleBody
import com.velrato.core_network.data.body.UpdateTokenBody
import com.velrato.core_network.data.body.UserAttributionBody
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.AccessTokenJson
import com.velrato.core_network.data.responses.ApplyingCouponsResponse
import com.velrato.core_network.data.responses.AuthResponseJson
import com.velrato.core_network.data.responses.BlacklistPhoneIsDeletedJson
import com.velrato.core_network.data.responses.BlacklistPhonesJson
import com.velrato.core_network.data.responses.BundlesCountriesResponse
import com.velrato.core_network.data.responses.BundlesGlobalResponse
import com.velrato.core_network.data.responses.BundlesRegionsResponse
import com.velrato.core_network.data.responses.BuyMultipleNumbersResponse
import com.velrato.core_network.data.responses.BuyNumberResponse
import com.velrato.core_network.data.responses.BuyNumberWithKycResponse
import com.velrato.core_network.data.responses.BuyingMultipleNumbersStatusResponse
import com.velrato.core_network.data.responses.CheckoutPaymentMethodsResponse
import com.velrato.core_network.data.responses.CheckoutPaymentResponse
import com.velrato.core_network.data.responses.CoinSubscriptionsPageResponse
import com.velrato.core_network.data.responses.CountryBundlesResponse
import com.velrato.core_network.data.responses.DiscountBundleResponse
import com.velrato.core_network.data.responses.DurationDiscountResponse
import com.velrato.core_network.data.responses.EmailVerificationConfirmResponse
import com.velrato.core_network.data.responses.EmailVerificationSendResponse
import com.velrato.core_network.data.responses.FindSuitableMdResponseJson
import com.velrato.core_network.data.responses.FindSuitableSpResponse
import com.velrato.core_network.data.responses.FirebaseAuthJson
import com.velrato.core_network.data.responses.HistoryCallJson
import com.velrato.core_network.data.responses.IncomingAccessTokenJson
import com.velrato.core_network.data.responses.KycCreateAddressResponseJson
import com.velrato.core_network.data.responses.KycCreateSupportedDocsResponseJson
import com.velrato.core_network.data.responses.KycCreateUserResponseJson
import com.velrato.core_network.data.responses.KycRequirementsMeldarexJson
import com.velrato.core_network.data.responses.KycRequirementsTwilioJson
import com.velrato.core_network.data.responses.MdDurationRangeResponseJson
import com.velrato.core_network.data.responses.MdVolumeRangeResponseJson
import com.velrato.core_network.data.responses.MultipleNumbersPricingResponse
import com.velrato.core_network.data.responses.NotificationsResponseJson
import com.velrato.core_network.data.responses.PasswordResetSendResponse
import com.velrato.core_network.data.responses.PaymentStatusResponse
import com.velrato.core_network.data.responses.PhonePricesResponse
import com.velrato.core_network.data.responses.PlatformJson
import com.velrato.core_network.data.responses.PriceComparisonCompanyResponse
import com.velrato.core_network.data.responses.PriceComparisonOffersResponse
import com.velrato.core_network.data.responses.ProfilePurchaseResponse
import com.velrato.core_network.data.responses.ProfileResponse
import com.velrato.core_network.data.responses.ProfilesResponse
import com.velrato.core_network.data.responses.PurchasesResponse
import com.velrato.core_network.data.responses.RegionBundlesResponse
import com.velrato.core_network.data.responses.RenewPriceResponse
import com.velrato.core_network.data.responses.RenewalOptionsResponse
import com.velrato.core_network.data.responses.RenewalResponse
import com.velrato.core_network.data.responses.ReplaceCardResponse
import com.velrato.core_network.data.responses.SecondPhoneChatHistoryResponse
import com.velrato.core_network.data.responses.SecondPhoneConversationsResponse
import com.velrato.core_network.data.responses.NorteRelResponse
import com.velrato.core_network.data.responses.SecondPhoneNumbersResponse
import com.velrato.core_network.data.responses.SecondPhoneOffersResponse
import com.velrato.core_network.data.responses.SecondPhonePricingResponse
import com.velrato.core_network.data.responses.SecondPhoneSentMessageResponse
import com.velrato.core_network.data.responses.SecondPhoneToggleGlobalMuteJson
import com.velrato.core_network.data.responses.SecondPhoneToggleNotificationsJson
import com.velrato.core_network.data.responses.SecondPhoneUsaStatesResponse
import com.velrato.core_network.data.responses.ServerStatusJson
import com.velrato.core_network.data.responses.SpecialOfferBundleResponse
import com.velrato.core_network.data.responses.SupportSubjectTokenResponse
import com.velrato.core_network.data.responses.TelegramSessionResponse
import com.velrato.core_network.data.responses.TempUserTokenJson
import com.velrato.core_network.data.responses.TopUpBundlesResponse
import com.velrato.core_network.data.responses.UserDataJson
import com.velrato.core_network.data.responses.UserDynamicStatusResponse
import com.velrato.core_network.data.responses.UserInfoJson
import com.velrato.core_network.data.responses.UserPhoneJson
import com.velrato.core_network.data.responses.UserPhoneNumbersResponse
import com.velrato.core_network.data.responses.UserPurchaseJson
import com.velrato.core_network.data.responses.UserSubscriptionResponse
import com.velrato.core_network.data.responses.VerificationNumberJson
import com.velrato.core_network.data.responses.data.CouponPreviewResponse
import com.velrato.core_network.domain.ServerLogger
import com.google.gson.Gson
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Call
import okhttp3.MultipartBody
import java.util.Objects

/**
 * Receives the shared Gson and call factory once and reuses both for every service it builds. A
 * domain switch therefore changes only the base URL, never the JSON handling or the factory that
 * executes requests. It implements the same ApiService interface that Retrofit proxies, so callers
 * can hold it wherever an ApiService is expected and never see a switch happen.
 */
class DynamicDomainApiService(
    private val gson: Gson,
    private val callFactory: Call.Factory
) : ApiService {

    /**
     * Holds a bare host with no scheme or path, because createService wraps it as https, that
     * host, then /api/. The forwarding methods never read it. It exists only so updateDomain can
     * compare against it and skip a rebuild when asked for the host already in use.
     */
    @Volatile
    private var currentDomain: String = ApiConfig.baseUrl
    /**
     * Every forwarding call reads this field once, without the lock, so the volatile write in
     * updateDomain is what makes a new proxy visible to coroutines on other threads. It is
     * declared after currentDomain because Kotlin runs property initializers in declaration order.
     * As a result, createService receives the already-assigned base URL; swapping the two
     * declarations would hand it a value not yet set.
     */
    @Volatile
    private var currentService: ApiService = createService(currentDomain)

    /**
     * Serializes updateDomain and nothing else: forwarding reads never take it. The compare and
     * both writes happen inside the lock, so two concurrent updates to the same new host build one
     * service. The second caller finds currentDomain already equal and returns without doing
     * anything.
     */
    private val lock = Mutex()

    /**
     * Builds a fresh Retrofit proxy for one host. It runs once during construction and again on
     * each real change in updateDomain, never per request. If the resulting URL cannot be parsed,
     * Retrofit throws IllegalArgumentException from baseUrl, and that exception reaches whoever
     * called the constructor or updateDomain.
     */
    private fun createService(domain: String): ApiService {
        val builder = Retrofit.Builder()
        // Retrofit rejects a base URL whose path does not end in a slash, so the trailing slash
        // after api is required. Relative endpoint paths then resolve beneath it. For example,
        // host h and an endpoint path users give path /api/users on host h over https.
        builder.baseUrl("https://$domain/api/")
        // Routes every request through the injected factory instead of a client Retrofit would
        // create on its own. requireNonNull throws NullPointerException with the message factory
        // == null if the factory is null at run time.
        builder.callFactory(Objects.requireNonNull(callFactory, "factory == null"))
        // Every service built here decodes bodies with the same injected Gson, so its type
        // adapters and settings still apply after a domain switch.
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        // create returns a proxy that implements ApiService from the interface's annotations. That
        // proxy is what currentService stores and what every forwarding method below calls.
        return builder.build().create(ApiService::class.java)
    }

    /**
     * Like every endpoint method below, this one reads currentService at call time and returns the
     * delegate's result untouched. There is no retry, fallback, caching or domain check in this
     * layer, and any exception from the delegate reaches the caller as is.
     */
    override suspend fun addContactEmail(body: ContactEmailBody): ResponseV5<Any>? = currentService.addContactEmail(body)

    /**
     * Return types mirror the ApiService declarations. With Retrofit, a suspend method that
     * returns Response hands back a non-2xx reply as a Response the caller must inspect. A method
     * that returns the bare ResponseV5 instead throws HttpException on a non-2xx status.
     */
    override suspend fun addUserAttribution(body: UserAttributionBody): Response<ResponseV5<Any>>? =
        currentService.addUserAttribution(body)

    override suspend fun addUserContactEmail(body: ContactEmailBody): ResponseV5<UserDataJson>? =
        currentService.addUserContactEmail(body)

    override suspend fun applyCoupon(request: CouponRequest): ResponseV5<ApplyingCouponsResponse>? =
        currentService.applyCoupon(request)

    override suspend fun binanceAuth(body: AuthBody.BinanceAuthBody): ResponseV5<AuthResponseJson.BinanceAuthJson>? =
        currentService.binanceAuth(body)

    override suspend fun blockNumbers(request: BlockNumbersRequest): ResponseV5<BlacklistPhonesJson>? =
        currentService.blockNumbers(request)

    override suspend fun buyInAppOrSub(request: SpBalanceAndroidRequest): ResponseV5<UserPurchaseJson>? =
        currentService.buyInAppOrSub(request)

    /**
     * ignoreSoldOut is forwarded as the same Int, with no conversion or default applied here.
     */
    override suspend fun buyMultipleNumbers(
        request: SpBuyMultipleNumbersRequest,
        ignoreSoldOut: Int
    ): ResponseV5<BuyMultipleNumbersResponse> = currentService.buyMultipleNumbers(request, ignoreSoldOut)

    /**
     * Because the return type is Response, the caller sees the status code and error body of a
     * failed purchase instead of an exception. The type is non-null, so there is no null case to
     * handle at this layer.
     */
    override suspend fun buyNewNumber(request: SpBuyNumberRequest): Response<ResponseV5<BuyNumberResponse>> =
        currentService.buyNewNumber(request)

    override suspend fun buyNewNumberWithKycVerification(request: SpBuyNumberWithVerificationRequest): Response<ResponseV5<BuyNumberWithKycResponse>> =
        currentService.buyNewNumberWithKycVerification(request)

    override suspend fun buyPhoneNumberV9(request: BuyPhoneNumberRequest): Response<ResponseV5<UserPhoneJson>>? =
        currentService.buyPhoneNumberV9(request)

    /**
     * The bare ResponseV5 return type means a non-2xx status surfaces as an exception from the
     * delegate rather than as a value, so callers polling this endpoint need to catch it.
     */
    override suspend fun checkPaymentStatus(request: PaymentStatusRequest): ResponseV5<PaymentStatusResponse> =
        currentService.checkPaymentStatus(request)

    override suspend fun checkPurchased(body: CheckPurchasedBody): ResponseV5<ProfilePurchaseResponse>? =
        currentService.checkPurchased(body)

    /**
     * The three nullable codes are forwarded in the same order and untouched, so null is passed
     * through as null. checkoutSubscribeProfile below has the identical signature and forwards the
     * same way to its own endpoint.
     */
    override suspend fun checkoutPurchaseProfile(
        profile: CheckoutPaymentRequest.Profile,
        couponCode: String?,
        promoCode: String?,
        referralCode: String?
    ): Response<ResponseV5<CheckoutPaymentResponse>> =
        currentService.checkoutPurchaseProfile(profile, couponCode, promoCode, referralCode)

    override suspend fun checkoutRenewProfile(renew: CheckoutPaymentRequest.Renew): Response<ResponseV5<CheckoutPaymentResponse>> =
        currentService.checkoutRenewProfile(renew)

    override suspend fun checkoutSubscribeProfile(
        profile: CheckoutPaymentRequest.Profile,
        couponCode: String?,
        promoCode: String?,
        referralCode: String?
    ): Response<ResponseV5<CheckoutPaymentResponse>> =
        currentService.checkoutSubscribeProfile(profile, couponCode, promoCode, referralCode)

    override suspend fun checkoutTopUpBalance(up: CheckoutPaymentRequest.BalanceTopUp): Response<ResponseV5<CheckoutPaymentResponse>> =
        currentService.checkoutTopUpBalance(up)

    override suspend fun checkoutTopUpProfile(profile: CheckoutPaymentRequest.Profile): Response<ResponseV5<CheckoutPaymentResponse>> =
        currentService.checkoutTopUpProfile(profile)

    /**
     * Response<Unit> lets callers check the HTTP status of an unsubscribe without any body being
     * parsed into a model.
     */
    override suspend fun checkoutUnsubscribeProfile(body: UnsubscribeBundleBody): Response<Unit> =
        currentService.checkoutUnsubscribeProfile(body)

    override suspend fun checkoutUnsubscribeTopUp(up: ManageSubscriptionsRequest.UnsubscribeTopUp): Response<Unit> =
        currentService.checkoutUnsubscribeTopUp(up)

    /**
     * The email and the confirm body are forwarded as two separate arguments, and
     * sendEmailVerificationCode further down takes the same shape, so the pair must stay in this
     * order to match the delegate.
     */
    override suspend fun confirmEmailVerificationCode(
        email: String,
        confirm: EmailVerificationRequest.Confirm
    ): Response<ResponseV5<EmailVerificationConfirmResponse>> =
        currentService.confirmEmailVerificationCode(email, confirm)

    override suspend fun createAddress(body: KycCreateAddressBody): ResponseV5<KycCreateAddressResponseJson> =
        currentService.createAddress(body)

    override suspend fun createEndUser(body: KycCreateUserBody): ResponseV5<KycCreateUserResponseJson> =
        currentService.createEndUser(body)

    /**
     * The multipart parts are forwarded in list order exactly as the caller built them; this layer
     * neither creates, counts nor inspects them. An empty list is forwarded as empty.
     */
    override suspend fun createSupportingDocuments(list: List<MultipartBody.Part>): ResponseV5<KycCreateSupportedDocsResponseJson> =
        currentService.createSupportingDocuments(list)

    override suspend fun createVerificationMultipleNumbers(request: SpMultipleNumbersVerificationRequest): ResponseV5<BuyNumberWithKycResponse> =
        currentService.createVerificationMultipleNumbers(request)

    override suspend fun deleteExpiredProfile(profileId: String): ResponseV5<Any>? =
        currentService.deleteExpiredProfile(profileId)

    override suspend fun deletePhoneFromBlacklist(id: Int): ResponseV5<BlacklistPhoneIsDeletedJson>? =
        currentService.deletePhoneFromBlacklist(id)

    /**
     * Both ids are Strings here, while deleteSecondPhoneMessage below takes an Int id; each is
     * forwarded with its declared type.
     */
    override suspend fun deleteSecondPhoneChat(phoneId: String, chatId: String): Response<Unit> =
        currentService.deleteSecondPhoneChat(phoneId, chatId)

    override suspend fun deleteSecondPhoneMessage(id: Int): Response<Unit> =
        currentService.deleteSecondPhoneMessage(id)

    override suspend fun deleteUserPhone(id: Int): Response<Unit>? =
        currentService.deleteUserPhone(id)

    override suspend fun findSuitableMd(body: FindSuitableMdBody): ResponseV5<FindSuitableMdResponseJson> =
        currentService.findSuitableMd(body)

    override suspend fun findSuitableSp(request: FindSuitableSpRequest): Response<ResponseV5<FindSuitableSpResponse>>? =
        currentService.findSuitableSp(request)

    override suspend fun getBlacklistPhones(): ResponseV5<BlacklistPhonesJson>? =
        currentService.getBlacklistPhones()

    override suspend fun getBundlesForCountry(country: String): ResponseV5<CountryBundlesResponse>? =
        currentService.getBundlesForCountry(country)

    override suspend fun getBundlesGlobal(): ResponseV5<BundlesGlobalResponse>? =
        currentService.getBundlesGlobal()

    override suspend fun getCallsHistory(phoneId: String): ResponseV5<HistoryCallJson>? =
        currentService.getCallsHistory(phoneId)

    override suspend fun getCheckServerStatus(platform: String): ResponseV5<ServerStatusJson>? =
        currentService.getCheckServerStatus(platform)

    /**
     * amount may be null and is forwarded as null, with no default substituted here.
     */
    override suspend fun getCheckoutPaymentMethods(country: String, amount: Double?): Response<ResponseV5<CheckoutPaymentMethodsResponse>> =
        currentService.getCheckoutPaymentMethods(country, amount)

    /**
     * page and limit are forwarded as given; this layer keeps no paging state, so the caller
     * tracks which page comes next.
     */
    override suspend fun getCoinSubscriptions(page: Int, limit: Int): ResponseV5<CoinSubscriptionsPageResponse> =
        currentService.getCoinSubscriptions(page, limit)

    override suspend fun getCountries(): ResponseV5<BundlesCountriesResponse>? =
        currentService.getCountries()

    override suspend fun getDiscountBundle(bundleId: String): ResponseV5<DiscountBundleResponse>? =
        currentService.getDiscountBundle(bundleId)

    override suspend fun getDurationDiscounts(): ResponseV5<List<DurationDiscountResponse>> =
        currentService.getDurationDiscounts()

    /**
     * accessIdentity may be null. phoneProvider and accessIdentity are forwarded positionally in
     * that order, so any change to the delegate's parameter order must be mirrored here.
     */
    override suspend fun getIncomingCallsAccessToken(
        phoneProvider: String,
        accessIdentity: String?
    ): ResponseV5<IncomingAccessTokenJson>? =
        currentService.getIncomingCallsAccessToken(phoneProvider, accessIdentity)

    /**
     * The four Strings share a type, so only their position tells them apart. Reordering them here
     * would still compile and would send each value into the wrong parameter. The Twilio variant
     * below adds lang in the fourth position, before provider.
     */
    override suspend fun getKycRequirementsMeldarex(
        countryCode: String,
        endUser: String,
        numberType: String,
        provider: String
    ): ResponseV5<KycRequirementsMeldarexJson> =
        currentService.getKycRequirementsMeldarex(countryCode, endUser, numberType, provider)

    override suspend fun getKycRequirementsTwilio(
        countryCode: String,
        endUser: String,
        numberType: String,
        lang: String,
        provider: String
    ): ResponseV5<KycRequirementsTwilioJson> =
        currentService.getKycRequirementsTwilio(countryCode, endUser, numberType, lang, provider)

    override suspend fun getMobileDataProfiles(): ResponseV5<ProfilesResponse>? =
        currentService.getMobileDataProfiles()

    override suspend fun getMobileDataProfilesFull(body: ProfilesBody): ResponseV5<ProfilesResponse>? =
        currentService.getMobileDataProfilesFull(body)

    /**
     * Seven arguments, five of them nullable, are forwarded positionally in declaration order.
     * Several share a type, so a reordering mistake compiles silently. Any change to the
     * ApiService parameter list must be copied exactly into this call.
     */
    override suspend fun getMultipleNumbersPricePreview(
        countryCode: String,
        quantity: Int,
        virtualNumberType: String?,
        capabilities: List<String>?,
        provider: String?,
        state: String?,
        coupon: String?
    ): Response<ResponseV5<MultipleNumbersPricingResponse>> =
        currentService.getMultipleNumbersPricePreview(countryCode, quantity, virtualNumberType, capabilities, provider, state, coupon)

    override suspend fun getMultipleNumbersStatus(): ResponseV5<BuyingMultipleNumbersStatusResponse>? =
        currentService.getMultipleNumbersStatus()

    override suspend fun getNotifications(): ResponseV5<NotificationsResponseJson> =
        currentService.getNotifications()

    /**
     * The country and page pair is forwarded unchanged. The result is typed as a list inside
     * ResponseV5, so an empty page is an empty list rather than null.
     */
    override suspend fun getNumbersInVerification(country: String, page: Int): ResponseV5<List<VerificationNumberJson>> =
        currentService.getNumbersInVerification(country, page)

    /**
     * Four arguments, two of them nullable, are forwarded in declaration order. callerId and
     * phoneProvider are both Strings, so they must not be swapped.
     */
    override suspend fun getOutgoingCallsAccessToken(
        callerId: String,
        recipient: String?,
        phoneProvider: String,
        accessIdentity: String?
    ): ResponseV5<AccessTokenJson>? =
        currentService.getOutgoingCallsAccessToken(callerId, recipient, phoneProvider, accessIdentity)

    override suspend fun getPhonePricesByDirection(fromCode: String, toCode: String, provider: String): ResponseV5<PhonePricesResponse> =
        currentService.getPhonePricesByDirection(fromCode, toCode, provider)

    override suspend fun getPlatformsByNumber(phoneNumber: String, page: Int): ResponseV5<List<PlatformJson>> =
        currentService.getPlatformsByNumber(phoneNumber, page)

    override suspend fun getPriceComparisonCompanies(): Response<ResponseV5<List<PriceComparisonCompanyResponse>>>? =
        currentService.getPriceComparisonCompanies()

    override suspend fun getPriceComparisonOffers(country: String): Response<ResponseV5<PriceComparisonOffersResponse>>? =
        currentService.getPriceComparisonOffers(country)

    override suspend fun getPurchases(userId: String): ResponseV5<PurchasesResponse>? =
        currentService.getPurchases(userId)

    override suspend fun getRegionBundles(regionId: Int): ResponseV5<RegionBundlesResponse>? =
        currentService.getRegionBundles(regionId)

    override suspend fun getRegions(): ResponseV5<BundlesRegionsResponse>? =
        currentService.getRegions()

    override suspend fun getSecondPhoneChatHistory(history: SecondPhoneChatsRequest.History): Response<ResponseV5<SecondPhoneChatHistoryResponse>>? =
        currentService.getSecondPhoneChatHistory(history)

    /**
     * A null cursor is forwarded as null. The next cursor is not read or stored here, so the
     * caller must carry it from one page to the next.
     */
    override suspend fun getSecondPhoneConversations(
        phoneId: Int,
        cursor: Int?,
        limit: Int
    ): Response<ResponseV5<SecondPhoneConversationsResponse>> =
        currentService.getSecondPhoneConversations(phoneId, cursor, limit)

    override suspend fun getNorteRel(): Response<ResponseV5<NorteRelResponse>> =
        currentService.getNorteRel()

    /**
     * isTrustedPlatform is forwarded as a Boolean, and any conversion for the wire is left to the
     * delegate's converters and annotations.
     */
    override suspend fun getNorteRelForPlatform(
        platform: String,
        isTrustedPlatform: Boolean
    ): Response<ResponseV5<NorteRelResponse>> =
        currentService.getNorteRelForPlatform(platform, isTrustedPlatform)

    override suspend fun getSecondPhoneNumbersForUsaState(state: String): ResponseV5<SecondPhoneNumbersResponse> =
        currentService.getSecondPhoneNumbersForUsaState(state)

    override suspend fun getSecondPhoneNumbersWithFilter(
        country: String,
        filter: String
    ): ResponseV5<SecondPhoneNumbersResponse> =
        currentService.getSecondPhoneNumbersWithFilter(country, filter)

    /**
     * Nine arguments, seven of them nullable, are forwarded positionally in declaration order.
     * capabilities stays a List and is not joined or filtered here. The String parameters can be
     * swapped without a compile error, so this call must track the interface exactly.
     */
    override suspend fun getSecondPhonePricing(
        countryCode: String,
        page: Int,
        perPage: Int,
        provider: String?,
        capabilities: List<String>?,
        capabilitiesMatch: String?,
        virtualNumberType: String?,
        state: String?,
        coupon: String?
    ): Response<ResponseV5<SecondPhonePricingResponse>> =
        currentService.getSecondPhonePricing(countryCode, page, perPage, provider, capabilities, capabilitiesMatch, virtualNumberType, state, coupon)

    /**
     * couponCode, promoCode and referralCode are forwarded in the same order as in the checkout
     * methods, with null kept as null.
     */
    override suspend fun getSecondPhonePricingForPlatform(
        country: String,
        platform: String,
        page: Int,
        limit: Int,
        couponCode: String?,
        promoCode: String?,
        referralCode: String?
    ): Response<ResponseV5<SecondPhonePricingResponse>> =
        currentService.getSecondPhonePricingForPlatform(country, platform, page, limit, couponCode, promoCode, referralCode)

    override suspend fun getSecondPhoneRenewPrice(id: Int): Response<ResponseV5<RenewPriceResponse>> =
        currentService.getSecondPhoneRenewPrice(id)

    /**
     * A null token is forwarded as null, and the id is passed alongside it unchanged.
     */
    override suspend fun getSecondPhoneRenewalOptions(
        id: Int,
        token: String?
    ): Response<ResponseV5<RenewalOptionsResponse>> =
        currentService.getSecondPhoneRenewalOptions(id, token)

    override suspend fun getSecondPhoneUsaStates(): ResponseV5<SecondPhoneUsaStatesResponse> =
        currentService.getSecondPhoneUsaStates()

    override suspend fun getSpecialOffers(): ResponseV5<List<SpecialOfferBundleResponse>>? =
        currentService.getSpecialOffers()

    override suspend fun getSupportSubjectToken(): ResponseV5<SupportSubjectTokenResponse>? =
        currentService.getSupportSubjectToken()

    override suspend fun getSupportedPlatforms(page: Int): ResponseV5<List<PlatformJson>> =
        currentService.getSupportedPlatforms(page)

    override suspend fun getTelegramLoginSession(body: GetTelegramSessionBody): ResponseV5<TelegramSessionResponse>? =
        currentService.getTelegramLoginSession(body)

    override suspend fun getTempUserToken(): ResponseV5<TempUserTokenJson>? =
        currentService.getTempUserToken()

    /**
     * The return is both nullable and a Response, so callers must handle a null result as well as
     * a non-2xx status.
     */
    override suspend fun getTopUpBundles(id: Int): Response<ResponseV5<TopUpBundlesResponse>>? =
        currentService.getTopUpBundles(id)

    override suspend fun getUserInfoData(): ResponseV5<UserInfoJson>? =
        currentService.getUserInfoData()

    override suspend fun getUserPhoneById(id: Int): ResponseV5<UserPhoneJson> =
        currentService.getUserPhoneById(id)

    override suspend fun getUserPhoneByNumber(phoneNumber: String): ResponseV5<UserPhoneJson> =
        currentService.getUserPhoneByNumber(phoneNumber)

    /**
     * Forwards limit, page and filterBy in that order, which is not the page-then-limit order used
     * by getCoinSubscriptions; the two must not be copied into each other.
     */
    override suspend fun getUserPhoneNumbersPaging(
        limit: Int,
        page: Int,
        filterBy: String
    ): ResponseV5<UserPhoneNumbersResponse> =
        currentService.getUserPhoneNumbersPaging(limit, page, filterBy)

    override suspend fun getUserStatusDiscounts(): ResponseV5<List<UserDynamicStatusResponse>>? =
        currentService.getUserStatusDiscounts()

    override suspend fun getUserSubscriptions(): ResponseV5<List<UserSubscriptionResponse>>? =
        currentService.getUserSubscriptions()

    /**
     * The Deprecated annotation with an empty message makes the compiler warn at Kotlin call
     * sites, but the method still forwards like all the others.
     */
    @Deprecated("")
    override suspend fun getWorldwideBundles(): ResponseV5<RegionBundlesResponse>? =
        currentService.getWorldwideBundles()

    override suspend fun initiateKysVerification(id: String, body: KycInitiateVerifyBody): ResponseV5<Any> =
        currentService.initiateKysVerification(id, body)

    override suspend fun logInWithFirebase(body: FirebaseAuthBody): ResponseV5<FirebaseAuthJson>? =
        currentService.logInWithFirebase(body)

    override suspend fun mdDurationRange(body: MdDurationRangeBody): ResponseV5<MdDurationRangeResponseJson> =
        currentService.mdDurationRange(body)

    override suspend fun mdVolumeRange(body: MdVolumeRangeBody): ResponseV5<MdVolumeRangeResponseJson> =
        currentService.mdVolumeRange(body)

    override suspend fun mergeWithBinance(token: String): ResponseV5<UserDataJson>? =
        currentService.mergeWithBinance(token)

    override suspend fun previewCoupon(request: CouponPreviewRequest): Response<ResponseV5<CouponPreviewResponse>>? =
        currentService.previewCoupon(request)

    override suspend fun redeemReferralInternet(body: GetReferralBonusBody): ResponseV5<Any>? =
        currentService.redeemReferralInternet(body)

    override suspend fun redeemReferralSecondPhone(body: GetReferralBonusBody): ResponseV5<Any>? =
        currentService.redeemReferralSecondPhone(body)

    /**
     * The id and the renewal body are forwarded as separate arguments. The Response wrapper gives
     * the caller the status of the renewal attempt without an exception on non-2xx.
     */
    override suspend fun renewSecondPhoneNumber(
        id: Int,
        request: RenewalRequest
    ): Response<ResponseV5<RenewalResponse>> =
        currentService.renewSecondPhoneNumber(id, request)

    override suspend fun replaceSubscriptionCard(
        id: Int,
        card: ManageSubscriptionsRequest.ReplaceCard
    ): ResponseV5<ReplaceCardResponse>? =
        currentService.replaceSubscriptionCard(id, card)

    override suspend fun secondPhoneOffers(request: SecondPhoneOffersRequest): ResponseV5<SecondPhoneOffersResponse> =
        currentService.secondPhoneOffers(request)

    override suspend fun sendEmailVerificationCode(
        email: String,
        send: EmailVerificationRequest.Send
    ): Response<ResponseV5<EmailVerificationSendResponse>> =
        currentService.sendEmailVerificationCode(email, send)

    /**
     * Returns whatever the delegate yields, typed as Any?, so callers cannot rely on a specific
     * shape. The map is passed through without any keys being added or removed.
     */
    override suspend fun sendLogs(map: Map<String, String>): Any? =
        currentService.sendLogs(map)

    override suspend fun sendPasswordResetCode(request: PasswordResetRequest): Response<ResponseV5<PasswordResetSendResponse>> =
        currentService.sendPasswordResetCode(request)

    override suspend fun sendSecondPhoneMessage(message: SecondPhoneChatsRequest.SendMessage): Response<ResponseV5<SecondPhoneSentMessageResponse>>? =
        currentService.sendSecondPhoneMessage(message)

    override suspend fun sendSpGlobalMuteToggle(): ResponseV5<SecondPhoneToggleGlobalMuteJson>? =
        currentService.sendSpGlobalMuteToggle()

    override suspend fun sendSpNotificationsToggle(phoneId: String): ResponseV5<SecondPhoneToggleNotificationsJson>? =
        currentService.sendSpNotificationsToggle(phoneId)

    /**
     * The id and the multipart list are forwarded in that order. The parts are not inspected, so
     * checking that they are present and valid is up to the caller.
     */
    override suspend fun submitMeldarexKyc(
        id: String,
        list: List<MultipartBody.Part>
    ): ResponseV5<Any> =
        currentService.submitMeldarexKyc(id, list)

    override suspend fun syncPhoneNames(request: SecondPhonesTitlesBulkRequest): ResponseV5<Any>? =
        currentService.syncPhoneNames(request)

    override suspend fun syncProfilesNames(body: ProfilesTitlesBulkBody): ResponseV5<Any>? =
        currentService.syncProfilesNames(body)

    override suspend fun telegramAuth(body: AuthBody.TelegramAuthBody): ResponseV5<AuthResponseJson.TelegramAuthJson>? =
        currentService.telegramAuth(body)

    /**
     * Switches all later forwarding calls to the given host. Inside the lock, the check, the
     * rebuild and the logger update form one step with respect to other updateDomain calls.
     * Forwarding calls never wait on this lock.
     */
    override suspend fun updateDomain(domain: String) {
        lock.withLock {
            // When the host is equal, nothing is rebuilt and ServerLogger is left as it is, so
            // repeating the same value costs only a lock and a string comparison. The comparison
            // is exact String equality, so a value that differs only in letter case or has a
            // trailing dot counts as a change and triggers a rebuild.
            if (currentDomain != domain) {
                currentDomain = domain
                // Publishes the new proxy through the volatile field. Calls that already read the
                // old proxy finish on the old host, and calls that start afterwards use this one.
                currentService = createService(domain)
                // Runs only on a real change, pointing ServerLogger.logSender at the same instance
                // the forwarding methods now use. The constructor does not assign logSender, so it
                // is set from here only after the first real domain change.
                ServerLogger.logSender = currentService
            }
        }
    }

    /**
     * Awaits the delegate and discards its result, so this method returns Unit whatever the
     * endpoint answers. Failures still reach the caller as exceptions, because nothing here
     * catches them.
     */
    override suspend fun updateFCMToken(body: UpdateTokenBody.FcmTokenBody) {
        currentService.updateFCMToken(body)
    }

    override suspend fun updatePhoneCustomTitle(id: String, body: UpdateTitleBody): ResponseV5<Any>? =
        currentService.updatePhoneCustomTitle(id, body)

    override suspend fun updateProfileCustomTitle(id: String, body: UpdateTitleBody): ResponseV5<List<ProfileResponse>>? =
        currentService.updateProfileCustomTitle(id, body)

    /**
     * Declared as non-null Any, so it returns the delegate's value unchanged, and callers must
     * cast it to use any of its contents.
     */
    override suspend fun updateSPAutoRenew(request: SpAutoRenewRequest): Any =
        currentService.updateSPAutoRenew(request)
}
