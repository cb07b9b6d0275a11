/*
 * Declares the Retrofit contract for the app's backend, one abstract suspend method per HTTP
 * endpoint, with annotations turning arguments into path segments, query pairs, headers,
 * converter-serialized bodies or multipart parts. Retrofit builds the implementation at runtime,
 * and callers invoke each method from a coroutine. Methods whose return type is not wrapped in
 * Response hand back the decoded body and throw HttpException on a non-2xx status. Those wrapped
 * in Response let the caller read the status code and error body without an exception. Relative
 * paths resolve against the base URL of the Retrofit instance, while the price-comparison calls
 * carry absolute URLs.
 */
package app.network.api


import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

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
import com.velrato.core_network.data.responses.data.PhoneProviderJson

import okhttp3.MultipartBody

/**
 * Retrofit builds a call for a member from its HTTP method annotation and URL string; the v6 to v9
 * prefixes are just part of each path, so editing one points the call at a different server route
 * rather than changing a client setting.
 */
interface ApiService {

    /**
     * The request body is serialized by the converter configured on the Retrofit instance. Like
     * every other method here whose return type is not wrapped in Response, a non-2xx status
     * surfaces as an HttpException thrown from the suspend call, so callers have to catch it.
     */
    @POST("v6/second-phone/balance-android")
    suspend fun buyInAppOrSub(@Body body: SpBalanceAndroidRequest): ResponseV5<UserPurchaseJson>?

    @GET("v7/check-server-status")
    suspend fun getCheckServerStatus(@Query("locale_code") code: String): ResponseV5<ServerStatusJson>?

    @POST("v6/auth/temp-user")
    suspend fun getTempUserToken(): ResponseV5<TempUserTokenJson>?

    @POST("v7/auth/firebase")
    suspend fun logInWithFirebase(@Body body: FirebaseAuthBody): ResponseV5<FirebaseAuthJson>?

    @POST("v6/binance/oauth/auth")
    suspend fun binanceAuth(@Body body: AuthBody.BinanceAuthBody): ResponseV5<AuthResponseJson.BinanceAuthJson>?

    @POST("v6/telegram/auth")
    suspend fun telegramAuth(@Body body: AuthBody.TelegramAuthBody): ResponseV5<AuthResponseJson.TelegramAuthJson>?

    @POST("v8/user/contact-email")
    suspend fun addUserContactEmail(@Body body: ContactEmailBody): ResponseV5<UserDataJson>?

    @POST("v8/user/attribution")
    suspend fun addUserAttribution(@Body body: UserAttributionBody): Response<ResponseV5<Any>>?

    @POST("v7/second-phone/kyc/contact-email")
    suspend fun addContactEmail(@Body body: ContactEmailBody): ResponseV5<Any>?

    /**
     * Transfers the user authorized with the given Binance token
     */
    @POST("v6/user/transfer-binance-user")
    suspend fun mergeWithBinance(@Header("X-Binance-Auth-Token") binanceToken: String): ResponseV5<UserDataJson>?

    @POST("v6/referral-system/get-bonus-internet")
    suspend fun redeemReferralInternet(@Body body: GetReferralBonusBody): ResponseV5<Any>?

    @POST("v6/referral-system/get-bonus-balance")
    suspend fun redeemReferralSecondPhone(@Body body: GetReferralBonusBody): ResponseV5<Any>?

    @POST("v8/coupons/apply/add-coins")
    suspend fun applyCoupon(@Body body: CouponRequest): ResponseV5<ApplyingCouponsResponse>?

    @POST("v8/coupons/preview")
    suspend fun previewCoupon(@Body body: CouponPreviewRequest): Response<ResponseV5<CouponPreviewResponse>>?

    @GET("v7/bundles/globals")
    suspend fun getBundlesGlobal(): ResponseV5<BundlesGlobalResponse>?

    @GET("v6/bundles/countries")
    suspend fun getCountries(): ResponseV5<BundlesCountriesResponse>?

    /**
     * For discount bundles
     */
    @GET("v6/bundles/discount")
    suspend fun getDiscountBundle(
        @Header("x-advertisement-code") code: String
    ): ResponseV5<DiscountBundleResponse>?

    @GET("v7/bundles/regions")
    suspend fun getRegions(): ResponseV5<BundlesRegionsResponse>?

    @GET("v6/bundles/regions/{id}")
    suspend fun getRegionBundles(@Path("id") regionId: Int): ResponseV5<RegionBundlesResponse>?

    @Deprecated("")
    @GET("v6/bundles/regions/worldwide")
    suspend fun getWorldwideBundles(): ResponseV5<RegionBundlesResponse>?

    @GET("v6/special-offer")
    suspend fun getSpecialOffers(): ResponseV5<List<SpecialOfferBundleResponse>>?

    @GET("v8/profiles/top-up/{id}")
    suspend fun getTopUpBundles(@Path("id") profileId: Int): Response<ResponseV5<TopUpBundlesResponse>>?

    @GET("v8/bundles/countries/{iso2Code}")
    suspend fun getBundlesForCountry(@Path("iso2Code") iso2Code: String): ResponseV5<CountryBundlesResponse>?

    @GET("v6/phone-months-discounts")
    suspend fun getDurationDiscounts(): ResponseV5<List<DurationDiscountResponse>>

    /**
     * mdVolumeRange, mdDurationRange and findSuitableMd are three POSTs under the same mobile-data
     * bundles prefix, each fixing its own body and result class, so a body meant for one cannot be
     * passed to another.
     */
    @POST("v7/bundles/mobile-data/volume/range")
    suspend fun mdVolumeRange(@Body body: MdVolumeRangeBody): ResponseV5<MdVolumeRangeResponseJson>

    /**
     * Same pattern as mdVolumeRange, with the duration path and the duration body and response
     * types.
     */
    @POST("v7/bundles/mobile-data/duration/range")
    suspend fun mdDurationRange(@Body body: MdDurationRangeBody): ResponseV5<MdDurationRangeResponseJson>

    /**
     * Completes the mobile-data trio; the result decodes into FindSuitableMdResponseJson and
     * errors throw as HttpException because the return type is unwrapped.
     */
    @POST("v7/bundles/mobile-data/find-suitable")
    suspend fun findSuitableMd(@Body body: FindSuitableMdBody): ResponseV5<FindSuitableMdResponseJson>

    /**
     * The platform string goes out unchanged apart from URL encoding as a single platform query
     * pair, so callers must pass exactly the value the server matches on.
     */
    @GET("v8/second-phone/subscriptions")
    suspend fun getPurchases(@Query("platform") platform: String): ResponseV5<PurchasesResponse>?

    @GET("v7/user")
    suspend fun getUserInfoData(): ResponseV5<UserInfoJson>?

    @GET("v7/user/subscriptions")
    suspend fun getUserSubscriptions(): ResponseV5<List<UserSubscriptionResponse>>?

    @GET("v8/profiles/list")
    suspend fun getMobileDataProfiles(): ResponseV5<ProfilesResponse>?

    @POST("v8/profiles")
    suspend fun getMobileDataProfilesFull(
        @Body body: ProfilesBody
    ): ResponseV5<ProfilesResponse>?

    @POST("v7/user/subscriptions/{id}/replace-card")
    suspend fun replaceSubscriptionCard(
        @Path("id") id: Int,
        @Body body: ManageSubscriptionsRequest.ReplaceCard
    ): ResponseV5<ReplaceCardResponse>?

    @DELETE("v7/profiles/{icc}")
    suspend fun deleteExpiredProfile(@Path("icc") icc: String): ResponseV5<Any>?

    @GET("v6/dynamic-discounts")
    suspend fun getUserStatusDiscounts(): ResponseV5<List<UserDynamicStatusResponse>>?

    @POST("v8/payments/top-up")
    suspend fun checkoutTopUpBalance(
        @Body body: CheckoutPaymentRequest.BalanceTopUp
    ): Response<ResponseV5<CheckoutPaymentResponse>>

    /**
     * Wrapped in Response so a failed checkout's status code and errorBody stay readable; body()
     * is null whenever the status is not 2xx, so callers must check isSuccessful before using it.
     */
    @POST("v8/payments/top-up/profile")
    suspend fun checkoutTopUpProfile(
        @Body body: CheckoutPaymentRequest.Profile
    ): Response<ResponseV5<CheckoutPaymentResponse>>

    /**
     * Shares CheckoutPaymentResponse with the other checkout calls but takes the Renew variant of
     * CheckoutPaymentRequest, so the body class decides which request fields are serialized.
     */
    @POST("v8/payments/renew/profile")
    suspend fun checkoutRenewProfile(
        @Body body: CheckoutPaymentRequest.Renew
    ): Response<ResponseV5<CheckoutPaymentResponse>>

    /**
     * Each of the three headers is optional because Retrofit skips a header whose argument is
     * null. For example, a crossSellSource of "x" with the other two null sends only the body plus
     * X-Cross-Sell-Source: x.
     */
    @POST("v8/payments/subscribe/profile")
    suspend fun checkoutSubscribeProfile(
        @Body body: CheckoutPaymentRequest.Profile,
        @Header("X-Cross-Sell-Source") crossSellSource: String?,
        @Header("X-Cross-Sell-Origin-Country") crossSellOriginCountry: String?,
        @Header("X-Selection-Origin") selectionOrigin: String?
    ): Response<ResponseV5<CheckoutPaymentResponse>>

    /**
     * Takes the same body type and the same three optional headers as checkoutSubscribeProfile;
     * only the path tells the two calls apart, so a header added to one is not sent by the other
     * unless declared there too.
     */
    @POST("v8/payments/purchase/profile")
    suspend fun checkoutPurchaseProfile(
        @Body body: CheckoutPaymentRequest.Profile,
        @Header("X-Cross-Sell-Source") crossSellSource: String?,
        @Header("X-Cross-Sell-Origin-Country") crossSellOriginCountry: String?,
        @Header("X-Selection-Origin") selectionOrigin: String?
    ): Response<ResponseV5<CheckoutPaymentResponse>>

    /**
     * A null amount removes the amount pair from the URL entirely. A value is rendered through
     * Double.toString, so 9.5 becomes amount=9.5 and 10.0 becomes amount=10.0, while purpose is
     * always sent.
     */
    @GET("v8/checkout/payment-methods")
    suspend fun getCheckoutPaymentMethods(
        @Query("purpose") purpose: String,
        @Query("amount") amount: Double?
    ): Response<ResponseV5<CheckoutPaymentMethodsResponse>>

    /**
     * Response<Unit> discards any response body and never throws on an HTTP error, so success has
     * to be read from isSuccessful or code().
     */
    @POST("v8/payments/unsubscribe/top-up")
    suspend fun checkoutUnsubscribeTopUp(
        @Body body: ManageSubscriptionsRequest.UnsubscribeTopUp
    ): Response<Unit>

    /**
     * Same Unit-response pattern as checkoutUnsubscribeTopUp, but the body is
     * UnsubscribeBundleBody instead of a ManageSubscriptionsRequest variant.
     */
    @POST("v8/payments/unsubscribe/profile")
    suspend fun checkoutUnsubscribeProfile(
        @Body body: UnsubscribeBundleBody
    ): Response<Unit>

    /**
     * fromCode and toCode fill the two path segments in that order, so swapping the arguments asks
     * for the opposite direction. provider is required and appended as a query pair.
     */
    @GET("v7/second-phone/prices/from/{fromCode}/to/{toCode}")
    suspend fun getPhonePricesByDirection(
        @Path("fromCode") fromCode: String,
        @Path("toCode") toCode: String,
        @Query("provider") provider: String
    ): ResponseV5<PhonePricesResponse>

    /**
     * pageSize is the only paging argument; no page index or cursor is sent with it.
     */
    @GET("v7/second-phone/supported-platforms")
    suspend fun getSupportedPlatforms(@Query("pageSize") pageSize: Int): ResponseV5<List<PlatformJson>>

    /**
     * The phone number is placed in a path segment, which Retrofit percent-encodes as needed. The
     * result type matches getSupportedPlatforms, both returning List<PlatformJson>.
     */
    @GET("v7/second-phone/{phone-number}/supported-platforms")
    suspend fun getPlatformsByNumber(
        @Path("phone-number") phoneNumber: String,
        @Query("pageSize") pageSize: Int
    ): ResponseV5<List<PlatformJson>>

    /**
     * Takes no arguments, so nothing in the request itself selects which notifications are
     * returned; the unwrapped return type means an HTTP error throws HttpException.
     */
    @GET("v6/second-phone/notifications")
    suspend fun getNotifications(): ResponseV5<NotificationsResponseJson>

    /**
     * An absolute URL in the annotation overrides the base URL, so this call and
     * getPriceComparisonOffers reach a different host while still going through the same client,
     * converters and interceptors. The Accept header asks that host for JSON.
     */
    @GET("https://prices.example/api/comparison-data-plans/companies")
    @Headers("Accept: application/json")
    suspend fun getPriceComparisonCompanies(): Response<ResponseV5<List<PriceComparisonCompanyResponse>>>?

    @GET("https://prices.example/api/comparison-data-plans/{iso2}")
    @Headers("Accept: application/json")
    suspend fun getPriceComparisonOffers(
        @Path("iso2") iso2: String
    ): Response<ResponseV5<PriceComparisonOffersResponse>>?

    @GET("v8/user/phone-numbers")
    suspend fun getUserPhoneNumbersPaging(
        @Query("page") pageIndex: Int,
        @Query("perPage") perPage: Int,
        @Query("status[]") status: String
    ): ResponseV5<UserPhoneNumbersResponse>

    /**
     * Looks a phone up by its number as a path segment, whereas getUserPhoneById keys on the
     * integer id; both decode into UserPhoneJson.
     */
    @GET("v7/user/phone-numbers/phone/{phone}")
    suspend fun getUserPhoneByNumber(
        @Path("phone") phoneNumber: String
    ): ResponseV5<UserPhoneJson>

    /**
     * The Int id is rendered with toString, so an id of 42 requests the path ending in id/42.
     */
    @GET("v7/user/phone-numbers/id/{phoneId}")
    suspend fun getUserPhoneById(
        @Path("phoneId") phoneNumberId: Int
    ): ResponseV5<UserPhoneJson>

    /**
     * This path is shared with the Twilio variant below. The two are told apart only by the
     * provider query, which defaults to Meldarex's value. Kotlin fills the default arguments,
     * including endUser "individual", at the call site before Retrofit sees them.
     */
    @GET("v7/second-phone/kyc/{kyc-verification-country-code}/{kyc-verification-end-user}/{kyc-verification-number-type}/requirements")
    suspend fun getKycRequirementsMeldarex(
        @Path("kyc-verification-country-code") countryCode: String,
        @Path("kyc-verification-end-user") endUser: String = "individual",
        @Path("kyc-verification-number-type") numberType: String,
        @Query("provider") provider: String = PhoneProviderJson.Meldarex.asQueryParam()
    ): ResponseV5<KycRequirementsMeldarexJson>

    /**
     * Same endpoint as the Meldarex variant, with provider defaulting to Twilio and an extra
     * required lang query. Passing a different provider explicitly changes which backend branch
     * answers.
     */
    @GET("v7/second-phone/kyc/{kyc-verification-country-code}/{kyc-verification-end-user}/{kyc-verification-number-type}/requirements")
    suspend fun getKycRequirementsTwilio(
        @Path("kyc-verification-country-code") countryCode: String,
        @Path("kyc-verification-end-user") endUser: String = "individual",
        @Path("kyc-verification-number-type") numberType: String,
        @Query("lang") lang: String,
        @Query("provider") provider: String = PhoneProviderJson.Twilio.asQueryParam()
    ): ResponseV5<KycRequirementsTwilioJson>

    /**
     * createEndUser, createAddress and createSupportingDocuments post to sibling paths under the
     * KYC prefix, each returning its own response type and throwing HttpException on a non-2xx
     * status.
     */
    @POST("v7/second-phone/kyc/end-user/create")
    suspend fun createEndUser(@Body body: KycCreateUserBody): ResponseV5<KycCreateUserResponseJson>

    /**
     * The address body is serialized by the configured converter; the response decodes into
     * KycCreateAddressResponseJson.
     */
    @POST("v7/second-phone/kyc/address/create")
    suspend fun createAddress(@Body body: KycCreateAddressBody): ResponseV5<KycCreateAddressResponseJson>

    @Multipart
    @POST("v7/second-phone/kyc/supporting-documents/create")
    suspend fun createSupportingDocuments(
        @Part parts: List<@JvmSuppressWildcards MultipartBody.Part>
    ): ResponseV5<KycCreateSupportedDocsResponseJson>

    /**
     * status fills a path segment rather than a query pair, so it selects the list itself, and
     * pageSize bounds how many entries come back per request.
     */
    @GET("v8/second-phone/kyc/verification-request/{kyc-verification-status}/list")
    suspend fun getNumbersInVerification(
        @Path("kyc-verification-status") status: String,
        @Query("pageSize") pageSize: Int
    ): ResponseV5<List<VerificationNumberJson>>

    /**
     * The offers request goes in the body of a POST rather than as query pairs, and the call
     * returns SecondPhoneOffersResponse unwrapped.
     */
    @POST("v7/second-phone/phone-numbers/countries/offers")
    suspend fun secondPhoneOffers(@Body body: SecondPhoneOffersRequest): ResponseV5<SecondPhoneOffersResponse>

    /**
     * Each call makes one request and returns one status snapshot; repeating it until the payment
     * settles is left to the caller.
     */
    @POST("v6/payment-providers/is-payment-paid")
    suspend fun checkPaymentStatus(@Body body: PaymentStatusRequest): ResponseV5<PaymentStatusResponse>

    /**
     * Wrapped in Response so a rejected order's status code and error body stay readable. It posts
     * to the KYC verification-request path and decodes BuyNumberWithKycResponse rather than
     * BuyNumberResponse.
     */
    @POST("v7/second-phone/kyc/virtual-number/verification-request")
    suspend fun buyNewNumberWithKycVerification(@Body body: SpBuyNumberWithVerificationRequest): Response<ResponseV5<BuyNumberWithKycResponse>>

    /**
     * Counterpart of buyNewNumberWithKycVerification on the plain buy-number path, also wrapped in
     * Response so errors do not throw.
     */
    @POST("v7/second-phone/buy-number")
    suspend fun buyNewNumber(@Body body: SpBuyNumberRequest): Response<ResponseV5<BuyNumberResponse>>

    /**
     * The bought number decodes straight into UserPhoneJson, the same type returned by
     * getUserPhoneById and getUserPhoneByNumber, so the result can be handled like a looked-up
     * phone.
     */
    @POST("v9/second-phone/phone-numbers")
    suspend fun buyPhoneNumberV9(@Body request: BuyPhoneNumberRequest): Response<ResponseV5<UserPhoneJson>>?

    @PUT("v6/second-phone/autorenew")
    suspend fun updateSPAutoRenew(@Body body: SpAutoRenewRequest): Any

    /**
     * A Unit return means Retrofit ignores the response body. A non-2xx status still throws
     * HttpException, so a silent return is the only sign of success.
     */
    @POST("v6/update-fcm-token")
    suspend fun updateFCMToken(@Body body: UpdateTokenBody.FcmTokenBody): Unit

    /**
     * Kotlin fills the defaulted arguments at the call site, and Retrofit drops every null query
     * argument. So getSecondPhonePricing("US") sends only page=1 and perPage=30. capabilities
     * expands into one capabilities[] pair per element: a two-element list adds two pairs, while
     * an empty or null list adds none.
     */
    @GET("v9/second-phone/phone-numbers/{countryCode}")
    suspend fun getSecondPhonePricing(
        @Path("countryCode") countryCode: String,
        @Query("page") page: Int = 1,
        @Query("perPage") perPage: Int = 30,
        @Query("provider") provider: String? = null,
        @Query("capabilities[]") capabilities: List<String>? = null,
        @Query("capabilitiesMatch") capabilitiesMatch: String? = null,
        @Query("virtualNumberType") virtualNumberType: String? = null,
        @Query("state") state: String? = null,
        @Query("coupon") coupon: String? = null
    ): Response<ResponseV5<SecondPhonePricingResponse>>

    /**
     * Unlike getSecondPhonePricing, no parameter has a default, so every argument must be passed
     * explicitly. The nullable numberType, state and coupon are still left out of the URL when
     * null.
     */
    @GET("v9/second-phone/supported-platforms/{platforms-code}/countries/{countryCode}")
    suspend fun getSecondPhonePricingForPlatform(
        @Path("platforms-code") platformCode: String,
        @Path("countryCode") countryCode: String,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("numberType") numberType: String?,
        @Query("state") state: String?,
        @Query("coupon") coupon: String?
    ): Response<ResponseV5<SecondPhonePricingResponse>>

    /**
     * The no-store request header tells HTTP caches, including an OkHttp Cache if the client has
     * one, not to store this response.
     */
    @GET("v9/second-phone/countries")
    @Headers("Cache-Control: no-store")
    suspend fun getNorteRel(): Response<ResponseV5<NorteRelResponse>>

    /**
     * The Boolean is sent through toString as withKycRequired=true or withKycRequired=false, and
     * the same no-store header applies as in getNorteRel.
     */
    @GET("v9/second-phone/supported-platforms/{platforms-code}/countries")
    @Headers("Cache-Control: no-store")
    suspend fun getNorteRelForPlatform(
        @Path("platforms-code") platformCode: String,
        @Query("withKycRequired") withKycRequired: Boolean
    ): Response<ResponseV5<NorteRelResponse>>

    /**
     * Cursor paging: a null cursor omits the cursor pair, so the request then carries only
     * phoneNumberId and limit.
     */
    @GET("v9/second-phone/conversations")
    suspend fun getSecondPhoneConversations(
        @Query("phoneNumberId") phoneNumberId: Int,
        @Query("cursor") cursor: Int?,
        @Query("limit") limit: Int
    ): Response<ResponseV5<SecondPhoneConversationsResponse>>

    /**
     * No arguments; the states list decodes into SecondPhoneUsaStatesResponse, and an HTTP error
     * throws.
     */
    @GET("v6/second-phone/usa/states")
    suspend fun getSecondPhoneUsaStates(): ResponseV5<SecondPhoneUsaStatesResponse>

    /**
     * The state code fills a path segment and the result shares SecondPhoneNumbersResponse with
     * getSecondPhoneNumbersWithFilter.
     */
    @GET("v7/second-phone/usa/phone-numbers/code/{usaStateCode}")
    suspend fun getSecondPhoneNumbersForUsaState(
        @Path("usaStateCode") stateCode: String
    ): ResponseV5<SecondPhoneNumbersResponse>

    /**
     * country and phoneType fill two path segments in that order, so swapping the arguments builds
     * a different URL.
     */
    @GET("v7/second-phone/phone-numbers/{country}/type/{phoneType}")
    suspend fun getSecondPhoneNumbersWithFilter(
        @Path("country") countryCode: String,
        @Path("phoneType") phoneType: String
    ): ResponseV5<SecondPhoneNumbersResponse>

    /**
     * The body carries what to check, and the answer decodes into ProfilePurchaseResponse.
     */
    @POST("v8/profiles/check/purchased")
    suspend fun checkPurchased(@Body body: CheckPurchasedBody): ResponseV5<ProfilePurchaseResponse>?

    @POST("v7/second-phone/kyc/multiple-virtual-number-order/verification-request")
    suspend fun createVerificationMultipleNumbers(
        @Body body: SpMultipleNumbersVerificationRequest
    ): ResponseV5<BuyNumberWithKycResponse>

    /**
     * The fully qualified retrofit2.http.Query is the same annotation as the imported Query.
     * verificationFlag is an Int rendered through toString, so passing 1 sends
     * withKycVerification=1 rather than a boolean literal.
     */
    @POST("v7/second-phone/buy-multiple-numbers")
    suspend fun buyMultipleNumbers(
        @Body body: SpBuyMultipleNumbersRequest,
        @retrofit2.http.Query("withKycVerification") verificationFlag: Int
    ): ResponseV5<BuyMultipleNumbersResponse>

    /**
     * Takes no identifier and sits under a v6 path, while buyMultipleNumbers posts to v7; the two
     * share only the buy-multiple-numbers path segment.
     */
    @GET("v6/second-phone/buy-multiple-numbers/status")
    suspend fun getMultipleNumbersStatus(): ResponseV5<BuyingMultipleNumbersStatusResponse>?

    @GET("v8/user/second-phone/subscribes")
    suspend fun getCoinSubscriptions(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int
    ): ResponseV5<CoinSubscriptionsPageResponse>

    /**
     * countryCode and quantity are always sent, the five nullable filters drop out when null, and
     * capabilities repeats once per element. For example, "US", 3 and all filters null produces
     * exactly countryCode=US&quantity=3, in declaration order.
     */
    @GET("v9/second-phone/buy-multiple-numbers/preview")
    suspend fun getMultipleNumbersPricePreview(
        @Query("countryCode") countryCode: String,
        @Query("quantity") quantity: Int,
        @Query("virtualNumberType") virtualNumberType: String?,
        @Query("capabilities[]") capabilities: List<String>?,
        @Query("provider") provider: String?,
        @Query("state") state: String?,
        @Query("coupon") coupon: String?
    ): Response<ResponseV5<MultipleNumbersPricingResponse>>

    /**
     * A null couponCode omits the coupon query pair; a value is sent as coupon=<value>.
     */
    @GET("v9/second-phone/phone-numbers/{phoneNumberId}/renewal-options")
    suspend fun getSecondPhoneRenewalOptions(
        @Path("phoneNumberId") phoneNumberId: Int,
        @Query("coupon") couponCode: String?
    ): Response<ResponseV5<RenewalOptionsResponse>>

    /**
     * Only the phone id is sent here, with no coupon argument, unlike
     * getSecondPhoneRenewalOptions.
     */
    @GET("v9/second-phone/phone-numbers/{phoneNumberId}/renew-price")
    suspend fun getSecondPhoneRenewPrice(
        @Path("phoneNumberId") phoneNumberId: Int
    ): Response<ResponseV5<RenewPriceResponse>>

    /**
     * The renewal options and renew price are read from v9 paths, while the renewal itself posts
     * to a v8 path. The phone id goes in the path and the RenewalRequest goes in the body.
     */
    @POST("v8/second-phone/phone-numbers/{phoneNumberId}/renewal")
    suspend fun renewSecondPhoneNumber(
        @Path("phoneNumberId") phoneNumberId: Int,
        @Body body: RenewalRequest
    ): Response<ResponseV5<RenewalResponse>>

    // Declared without an HTTP method annotation
    suspend fun updateDomain(domain: String): Unit

    /**
     * The icc path segment is filled from a parameter named phone. The body type UpdateTitleBody
     * is shared with updatePhoneCustomTitle, but this call decodes a list of ProfileResponse.
     */
    @PATCH("v6/profile/{icc}")
    suspend fun updateProfileCustomTitle(
        @Path("icc") phone: String,
        @Body body: UpdateTitleBody
    ): ResponseV5<List<ProfileResponse>>?

    @PATCH("v6/second-phone/phones/{phone}")
    suspend fun updatePhoneCustomTitle(
        @Path("phone") phone: String,
        @Body body: UpdateTitleBody
    ): ResponseV5<Any>?

    @Headers("Content-type: application/json")
    @POST("v6/profile/custom-title/bulk")
    suspend fun syncProfilesNames(@Body request: ProfilesTitlesBulkBody): ResponseV5<Any>?

    @Headers("Content-type: application/json")
    @POST("v6/second-phone/phones/custom-title/bulk")
    suspend fun syncPhoneNames(@Body request: SecondPhonesTitlesBulkRequest): ResponseV5<Any>?

    @POST("v6/telegram/session")
    suspend fun getTelegramLoginSession(@Body body: GetTelegramSessionBody): ResponseV5<TelegramSessionResponse>?

    @POST("v9/support/subject-token")
    suspend fun getSupportSubjectToken(): ResponseV5<SupportSubjectTokenResponse>?

    @POST("v6/second-phone/blacklist")
    suspend fun blockNumbers(@Body body: BlockNumbersRequest): ResponseV5<BlacklistPhonesJson>?

    @POST("v7/second-phone/message-history")
    suspend fun getSecondPhoneChatHistory(@Body body: SecondPhoneChatsRequest.History)
            : Response<ResponseV5<SecondPhoneChatHistoryResponse>>?

    @POST("v7/second-phone/message")
    suspend fun sendSecondPhoneMessage(@Body body: SecondPhoneChatsRequest.SendMessage)
            : Response<ResponseV5<SecondPhoneSentMessageResponse>>?

    @DELETE("v6/second-phone/dialogs/from/{from}/to/{to}")
    suspend fun deleteSecondPhoneChat(
        @Path("from") from: String,
        @Path("to") to: String
    ): Response<Unit>

    /**
     * Deletes one message by integer id. As with deleteSecondPhoneChat, the Response<Unit> return
     * means success is judged only from the status code.
     */
    @DELETE("v6/second-phone/message/{id}")
    suspend fun deleteSecondPhoneMessage(@Path("id") id: Int)
            : Response<Unit>

    /**
     * Returns the same BlacklistPhonesJson shape as blockNumbers, so the listing and the add call
     * can share parsing on the caller side.
     */
    @GET("v6/second-phone/blacklist")
    suspend fun getBlacklistPhones(): ResponseV5<BlacklistPhonesJson>?

    @DELETE("v6/second-phone/blacklist/{blacklistPhoneId}")
    suspend fun deletePhoneFromBlacklist(@Path("blacklistPhoneId") id: Int): ResponseV5<BlacklistPhoneIsDeletedJson>?

    @GET("v6/second-phone/calls-history")
    suspend fun getCallsHistory(@Query("phone") phoneTo: String): ResponseV5<HistoryCallJson>?

    @POST("v9/auth/email-verification/send")
    suspend fun sendEmailVerificationCode(
        @Header("X-firebase") firebaseToken: String,
        @Body body: EmailVerificationRequest.Send
    ): Response<ResponseV5<EmailVerificationSendResponse>>

    /**
     * The Firebase token travels in the X-firebase header, not the body, and is non-null here, so
     * the header is always sent, as in sendEmailVerificationCode. The confirm body is the Confirm
     * variant of EmailVerificationRequest.
     */
    @POST("v9/auth/email-verification/confirm")
    suspend fun confirmEmailVerificationCode(
        @Header("X-firebase") firebaseToken: String,
        @Body body: EmailVerificationRequest.Confirm
    ): Response<ResponseV5<EmailVerificationConfirmResponse>>

    /**
     * Unlike the email-verification pair, no X-firebase header is declared, so only the body is
     * sent.
     */
    @POST("v9/auth/password-reset/send")
    suspend fun sendPasswordResetCode(
        @Body body: PasswordResetRequest
    ): Response<ResponseV5<PasswordResetSendResponse>>

    /**
     * Deletes a user phone by integer id; with Response<Unit>, any body is ignored and failure
     * shows only in the status code.
     */
    @DELETE("v8/user/phone-number/{phoneId}")
    suspend fun deleteUserPhone(@Path("phoneId") phoneId: Int): Response<Unit>?

    @POST("v7/second-phone/virtual-number/find-suitable")
    suspend fun findSuitableSp(@Body body: FindSuitableSpRequest): Response<ResponseV5<FindSuitableSpResponse>>?

    @POST("v7/second-phone/kyc/verification-request/{kyc-verification-request-uuid}/verify")
    suspend fun initiateKysVerification(
        @Path("kyc-verification-request-uuid") requestId: String,
        @Body body: KycInitiateVerifyBody
    ): ResponseV5<Any>

    /**
     * callerNumber and provider are always sent, while recipientPhone and identity are nullable
     * and left out of the URL when null. getIncomingCallsAccessToken takes only provider and
     * identity and calls a different path.
     */
    @GET("v7/second-phone/access-token")
    suspend fun getOutgoingCallsAccessToken(
        @Query("callerNumber") callerId: String,
        @Query("recipientPhone") recipient: String?,
        @Query("provider") phoneProvider: String,
        @Query("identity") accessIdentity: String?
    ): ResponseV5<AccessTokenJson>?

    @GET("v7/second-phone/common-access-token")
    suspend fun getIncomingCallsAccessToken(
        @Query("provider") phoneProvider: String,
        @Query("identity") accessIdentity: String?
    ): ResponseV5<IncomingAccessTokenJson>?

    @Multipart
    @POST("v7/second-phone/kyc/meldarex/verification-request/{verificationRequestUuid}/verify")
    suspend fun submitMeldarexKyc(
        @Path("verificationRequestUuid") requestId: String,
        @Part parts: List<@JvmSuppressWildcards MultipartBody.Part>
    ): ResponseV5<Any>

    /**
     * No arguments and no body, so the request carries nothing but the path. The resulting state
     * decodes into SecondPhoneToggleGlobalMuteJson, unlike sendSpNotificationsToggle, which names
     * a number in the path.
     */
    @POST("v6/second-phone/toggle-global-mute")
    suspend fun sendSpGlobalMuteToggle(): ResponseV5<SecondPhoneToggleGlobalMuteJson>?

    @POST("v7/second-phone/{number}/toggle-notifications")
    suspend fun sendSpNotificationsToggle(@Path("number") number: String): ResponseV5<SecondPhoneToggleNotificationsJson>?

    @POST("v6/client-logs")
    suspend fun sendLogs(@Body body: Map<String, String>): Any?
}
