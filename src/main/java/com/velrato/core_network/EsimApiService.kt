/*
 * Declares the HTTP contract that Retrofit turns into a working client for the eSIM, mobile-data
 * bundle, second-phone, KYC, coupon, referral, authentication and payment-provider endpoints. Each
 * suspend method maps to one relative route and is called from a coroutine. Request objects go
 * through the configured converter into JSON or multipart bodies, and replies come back wrapped in
 * ResponseV5. Most methods throw on a non-2xx status, while the few declared with
 * retrofit2.Response hand back the raw status and error body instead. The interface holds no state
 * apart from two companion constants, and its methods need no particular order.
 */
package com.velrato.core_network

import com.velrato.core_network.data.body.AuthBody
import com.velrato.core_network.data.body.BinancePurchaseProfileBody
import com.velrato.core_network.data.body.BinanceTopUpSpBody
import com.velrato.core_network.data.body.BlockNumbersBody
import com.velrato.core_network.data.body.CheckPaymentStatusBody
import com.velrato.core_network.data.body.CheckPurchasedBody
import com.velrato.core_network.data.body.CouponBody
import com.velrato.core_network.data.body.FindSuitableMdBody
import com.velrato.core_network.data.body.FindSuitableSpBody
import com.velrato.core_network.data.body.FirebaseAuthBody
import com.velrato.core_network.data.body.GetReferralBonusBody
import com.velrato.core_network.data.body.GetTelegramSessionBody
import com.velrato.core_network.data.body.KycCreateAddressBody
import com.velrato.core_network.data.body.KycCreateUserBody
import com.velrato.core_network.data.body.KycInitiateVerifyBody
import com.velrato.core_network.data.body.MdDurationRangeBody
import com.velrato.core_network.data.body.MdVolumeRangeBody
import com.velrato.core_network.data.body.PayPalPurchaseProfileBody
import com.velrato.core_network.data.body.PayPalTopUpSpBody
import com.velrato.core_network.data.body.PayPalVaultPaymentTokenBody
import com.velrato.core_network.data.body.PayPalVaultSetupTokenBody
import com.velrato.core_network.data.body.ProfilesBody
import com.velrato.core_network.data.body.ProfilesTitlesBulkBody
import com.velrato.core_network.data.body.PurchaseBundleBody
import com.velrato.core_network.data.body.SecondPhoneOffersBody
import com.velrato.core_network.data.body.SecondPhonesTitlesBulkBody
import com.velrato.core_network.data.body.SpAutoRenewBody
import com.velrato.core_network.data.body.SpBalanceAndroidBody
import com.velrato.core_network.data.body.SpBuyMultipleNumbersBody
import com.velrato.core_network.data.body.SpBuyNumberBody
import com.velrato.core_network.data.body.SpBuyNumberWithVerificationBody
import com.velrato.core_network.data.body.SpEcompaySignatureBody
import com.velrato.core_network.data.body.SpEcompaySuccessBody
import com.velrato.core_network.data.body.SpMessageBody
import com.velrato.core_network.data.body.SpMessageHistoryBody
import com.velrato.core_network.data.body.SpMultipleNumbersVerificationBody
import com.velrato.core_network.data.body.ThedexPurchaseProfileBody
import com.velrato.core_network.data.body.ThedexTopUpSpBody
import com.velrato.core_network.data.body.TopUpBundleSubscriptionBody
import com.velrato.core_network.data.body.UnsubscribeBundleBody
import com.velrato.core_network.data.body.UpdateTitleBody
import com.velrato.core_network.data.body.UpdateTokenBody
import com.velrato.core_network.data.body.WebpayPurchaseProfileBody
import com.velrato.core_network.data.body.WebpayTopUpSpBody
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.AccessTokenJson
import com.velrato.core_network.data.responses.ApplyingCouponsJson
import com.velrato.core_network.data.responses.AuthResponseJson
import com.velrato.core_network.data.responses.BinancePaymentResponseJson
import com.velrato.core_network.data.responses.BlacklistPhoneIsDeletedJson
import com.velrato.core_network.data.responses.BlacklistPhonesJson
import com.velrato.core_network.data.responses.BundlesCountriesJson
import com.velrato.core_network.data.responses.BundlesGlobalJson
import com.velrato.core_network.data.responses.BundlesRegionsJson
import com.velrato.core_network.data.responses.BuyMultipleNumbersJson
import com.velrato.core_network.data.responses.BuyNumberJson
import com.velrato.core_network.data.responses.BuyNumberWithKycJson
import com.velrato.core_network.data.responses.BuySubscriptionJson
import com.velrato.core_network.data.responses.BuyingMultipleNumbersStatusJson
import com.velrato.core_network.data.responses.ChatMessagesResponseJson
import com.velrato.core_network.data.responses.ChatsJson
import com.velrato.core_network.data.responses.CheckPaymentsStatusJson
import com.velrato.core_network.data.responses.CountryBundlesJson
import com.velrato.core_network.data.responses.CountryCodeJson
import com.velrato.core_network.data.responses.CouponJson
import com.velrato.core_network.data.responses.DiscountBundleJson
import com.velrato.core_network.data.responses.FindSuitableMdResponseJson
import com.velrato.core_network.data.responses.FindSuitableSpResponseJson
import com.velrato.core_network.data.responses.FirebaseAuthJson
import com.velrato.core_network.data.responses.HistoryCallJson
import com.velrato.core_network.data.responses.IncomingAccessTokenJson
import com.velrato.core_network.data.responses.KycCreateAddressResponseJson
import com.velrato.core_network.data.responses.KycCreateSupportedDocsResponseJson
import com.velrato.core_network.data.responses.KycCreateUserResponseJson
import com.velrato.core_network.data.responses.KycRequirementsJson
import com.velrato.core_network.data.responses.MdDurationRangeResponseJson
import com.velrato.core_network.data.responses.MdVolumeRangeResponseJson
import com.velrato.core_network.data.responses.MonthsCountDiscountJson
import com.velrato.core_network.data.responses.NotificationsResponseJson
import com.velrato.core_network.data.responses.PayPalOrderCaptureResponseJson
import com.velrato.core_network.data.responses.PayPalPaymentResponseJson
import com.velrato.core_network.data.responses.PayPalVaultPaymentTokenJson
import com.velrato.core_network.data.responses.PayPalVaultSetupTokenJson
import com.velrato.core_network.data.responses.PhonePricesJson
import com.velrato.core_network.data.responses.PlatformJson
import com.velrato.core_network.data.responses.ProfileJson
import com.velrato.core_network.data.responses.ProfilePurchaseJson
import com.velrato.core_network.data.responses.ProfilesResponseJson
import com.velrato.core_network.data.responses.PurchaseEcommpayJson
import com.velrato.core_network.data.responses.PurchasesJson
import com.velrato.core_network.data.responses.RegionBundlesJson
import com.velrato.core_network.data.responses.NorteRelJson
import com.velrato.core_network.data.responses.SecondPhoneNumbersJson
import com.velrato.core_network.data.responses.SecondPhoneOffersResponse
import com.velrato.core_network.data.responses.SecondPhoneToggleGlobalMuteJson
import com.velrato.core_network.data.responses.SecondPhoneToggleNotificationsJson
import com.velrato.core_network.data.responses.SecondPhoneUsaStatesJson
import com.velrato.core_network.data.responses.SendMsgResponseJson
import com.velrato.core_network.data.responses.ServerStatusJson
import com.velrato.core_network.data.responses.SignatureInfoJson
import com.velrato.core_network.data.responses.SpecialOfferBundleJson
import com.velrato.core_network.data.responses.TelegramSessionResponse
import com.velrato.core_network.data.responses.TempUserTokenJson
import com.velrato.core_network.data.responses.ThedexPaymentResponseJson
import com.velrato.core_network.data.responses.TopUpBundlesJson
import com.velrato.core_network.data.responses.UpdateBinanceTokenResponseJson
import com.velrato.core_network.data.responses.UserDataJson
import com.velrato.core_network.data.responses.UserDynamicStatusJson
import com.velrato.core_network.data.responses.UserInfoJson
import com.velrato.core_network.data.responses.UserPhoneJson
import com.velrato.core_network.data.responses.UserPhoneNumbersJson
import com.velrato.core_network.data.responses.VerificationNumberJson
import com.velrato.core_network.data.responses.WebpayPaymentResponseJson

import okhttp3.MultipartBody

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

/**
 * Every route is relative and has no leading slash, so Retrofit resolves it against the base URL's
 * path. That base URL must end with "/" or its last segment is dropped. Route versions v6 and v7
 * are mixed per endpoint, so moving one call to a newer version only touches that annotation.
 */
interface EsimApiService {

    /**
     * The server decides the country from the caller's IP address, so the method takes no
     * argument.
     */
    @GET("v6/country-code")
    suspend fun getUserCountryByIp(): ResponseV5<CountryCodeJson>

    /**
     * Callers get a deprecation warning at compile time. The replacement returns BundlesGlobalJson
     * rather than RegionBundlesJson, so switching also means changing how the result is read.
     */
    @GET("v6/bundles/regions/worldwide")
    @Deprecated("Use 'v7/bundles/globals' instead")
    suspend fun getWorldwideBundles(): ResponseV5<RegionBundlesJson>

    /**
     * This is the v7 replacement for the deprecated worldwide-region call above, and its payload
     * type differs.
     */
    @GET("v7/bundles/globals")
    suspend fun getBundlesGlobal(): ResponseV5<BundlesGlobalJson>

    @GET("v7/bundles/regions")
    suspend fun getRegions(): ResponseV5<BundlesRegionsJson>

    @GET("v6/bundles/countries")
    suspend fun getCountries(): ResponseV5<BundlesCountriesJson>

    /**
     * The region id is placed into the path as-is. For example, regionId 12 requests
     * v6/bundles/regions/12.
     */
    @GET("v6/bundles/regions/{id}")
    suspend fun getRegionBundles(@Path("id") regionId: Int): ResponseV5<RegionBundlesJson>

    /**
     * The code is URL-encoded into the path segment. For example, "DE" requests
     * v6/bundles/countries/DE.
     */
    @GET("v6/bundles/countries/{iso2Code}")
    suspend fun getBundlesForCountry(@Path("iso2Code") iso2Code: String): ResponseV5<CountryBundlesJson>

    @GET("v6/profiles/list")
    suspend fun getMobileDataProfiles(): ResponseV5<ProfilesResponseJson>

    /**
     * This is a POST that reads data, so the filter travels in the body instead of query
     * parameters. Unlike getMobileDataProfiles, it returns the same response type.
     */
    @POST("v6/profiles")
    suspend fun getMobileDataProfilesFull(@Body body: ProfilesBody): ResponseV5<ProfilesResponseJson>

    /**
     * The coupon is applied on the server, so repeating a call may be rejected or applied twice,
     * depending on the server.
     */
    @POST("v7/coupons/apply/add-coins")
    suspend fun applyCoupon(@Body body: CouponBody): ResponseV5<ApplyingCouponsJson>

    @GET("v6/dynamic-discounts")
    suspend fun getUserStatusDiscounts(): ResponseV5<List<UserDynamicStatusJson>>

    /**
     * The numeric id and getUserPhoneByNumber below both resolve to UserPhoneJson. They are two
     * lookups for the same record type.
     */
    @GET("v7/user/phone-numbers/id/{phoneId}")
    suspend fun getUserPhoneById(@Path("phoneId") phoneId: Int): ResponseV5<UserPhoneJson>

    @POST("v6/second-phone/toggle-global-mute")
    suspend fun sendSpGlobalMuteToggle(): ResponseV5<SecondPhoneToggleGlobalMuteJson>

    /**
     * The number sits in the path, so characters such as "/" are percent-encoded rather than
     * treated as separators.
     */
    @POST("v7/second-phone/{number}/toggle-notifications")
    suspend fun sendSpNotificationsToggle(@Path("number") number: String): ResponseV5<SecondPhoneToggleNotificationsJson>

    /**
     * There is no declared return type, so the method returns Unit and discards any response body.
     * HTTP errors still throw.
     */
    @DELETE("v6/second-phone/message/{id}")
    suspend fun deleteMessage(@Path("id") id: Int)

    @GET("v6/second-phone/notifications")
    suspend fun getNotifications(): ResponseV5<NotificationsResponseJson>

    @GET("v6/second-phone/subscriptions")
    suspend fun getPurchases(): ResponseV5<PurchasesJson>

    /**
     * Declared as Any, so the reply is decoded without a model and callers get no typed fields.
     */
    @PUT("v6/second-phone/autorenew")
    suspend fun updateSPAutoRenew(@Body body: SpAutoRenewBody): Any

    @GET("v6/second-phone/blacklist")
    suspend fun getBlacklistPhones(): ResponseV5<BlacklistPhonesJson>

    @POST("v7/second-phone/phone-numbers/countries/offers")
    suspend fun secondPhoneOffers(@Body body: SecondPhoneOffersBody): ResponseV5<SecondPhoneOffersResponse>

    @POST("v7/second-phone/message")
    suspend fun sendSms(@Body body: SpMessageBody): ResponseV5<SendMsgResponseJson>

    @POST("v6/second-phone/blacklist")
    suspend fun blockNumbers(@Body body: BlockNumbersBody): ResponseV5<BlacklistPhonesJson>

    /**
     * The payload type is nullable, so a successful reply may carry no data and callers must
     * handle null.
     */
    @DELETE("v6/second-phone/blacklist/{blacklistPhoneId}")
    suspend fun deletePhoneFromBlacklist(@Path("blacklistPhoneId") phoneId: Int): ResponseV5<BlacklistPhoneIsDeletedJson?>

    /**
     * The body reports an in-app purchase or subscription made on the device, and the server
     * answers with the resulting subscription.
     */
    @POST("v6/second-phone/balance-android")
    suspend fun buyInAppOrSub(@Body body: SpBalanceAndroidBody): ResponseV5<BuySubscriptionJson>

    /**
     * The locale goes into the query string. For example, "en" produces
     * v7/check-server-status?locale_code=en.
     */
    @GET("v7/check-server-status")
    suspend fun getCheckServerStatus(@Query("locale_code") localeCode: String): ResponseV5<ServerStatusJson>

    @GET("v6/special-offer")
    suspend fun getSpecialOffers(): ResponseV5<List<SpecialOfferBundleJson>>

    @POST("v6/auth/temp-user")
    suspend fun getTempUserToken(): ResponseV5<TempUserTokenJson>

    suspend fun updateDomain(url: String): Unit

    @GET("v6/phone-months-discounts")
    suspend fun getMonthsCountDiscounts(): ResponseV5<List<MonthsCountDiscountJson>>

    /**
     * The advertisement code travels as the x-advertisement-code request header rather than as a
     * query parameter.
     */
    @GET("v6/bundles/discount")
    suspend fun getDiscountBundle(@Header("x-advertisement-code") advertCode: String): ResponseV5<DiscountBundleJson>

    /**
     * Produces v6/second-phone/calls-history?phone=<value>, with the value percent-encoded by
     * Retrofit.
     */
    @GET("v6/second-phone/calls-history")
    suspend fun getCallsHistory(@Query("phone") phone: String): ResponseV5<HistoryCallJson>

    @POST("v6/second-phone/dialogs")
    suspend fun getChats(): ResponseV5<ChatsJson>

    @POST("v7/second-phone/message-history")
    suspend fun getChatHistory(@Body body: SpMessageHistoryBody): ResponseV5<ChatMessagesResponseJson>

    /**
     * Both numbers fill separate path segments. Their order matters: swapping them targets the
     * dialog in the opposite direction.
     */
    @DELETE("v6/second-phone/dialogs/from/{from}/to/{to}")
    suspend fun deleteChat(@Path("from") fromNumber: String, @Path("to") toNumber: String): ResponseV5<Any>

    /**
     * The payload is nullable. A successful reply without status data reaches the caller as null
     * rather than as an exception.
     */
    @POST("v6/payment-providers/is-payment-paid")
    suspend fun checkPaymentStatus(@Body body: CheckPaymentStatusBody): ResponseV5<CheckPaymentsStatusJson?>

    /**
     * Each provider (webpay, thedex, binance, paypal, ecommpay) has parallel purchase and top-up
     * routes. For a provider, profile purchase and profile top-up share one body type, so only the
     * path tells the server which action is meant.
     */
    @POST("v6/payment-providers/webpay/purchase/profile")
    suspend fun webpayPurchaseProfile(@Body body: WebpayPurchaseProfileBody): ResponseV5<WebpayPaymentResponseJson>

    /**
     * This uses the same body type as webpayPurchaseProfile. Passing the wrong method sends an
     * identical payload to the other action.
     */
    @POST("v6/payment-providers/webpay/top-up/profile")
    suspend fun webpayTopUpProfile(@Body body: WebpayPurchaseProfileBody): ResponseV5<WebpayPaymentResponseJson>

    @POST("v6/payment-providers/webpay/top-up/second-phone")
    suspend fun webpayTopUpSecondPhone(@Body body: WebpayTopUpSpBody): ResponseV5<WebpayPaymentResponseJson>

    @POST("v6/payment-providers/thedex/purchase/profile")
    suspend fun thedexPurchaseProfile(@Body body: ThedexPurchaseProfileBody): ResponseV5<ThedexPaymentResponseJson>

    @POST("v6/payment-providers/thedex/top-up/profile")
    suspend fun thedexTopUpProfile(@Body body: ThedexPurchaseProfileBody): ResponseV5<ThedexPaymentResponseJson>

    @POST("v6/payment-providers/thedex/top-up/second-phone")
    suspend fun thedexTopUpSecondPhone(@Body body: ThedexTopUpSpBody): ResponseV5<ThedexPaymentResponseJson>

    /**
     * For binance the top-up method is declared before the purchase method, but both take
     * BinancePurchaseProfileBody and differ only in path.
     */
    @POST("v6/payment-providers/binance/top-up/profile")
    suspend fun binanceTopUpProfile(@Body body: BinancePurchaseProfileBody): ResponseV5<BinancePaymentResponseJson>

    @POST("v6/payment-providers/binance/purchase/profile")
    suspend fun binancePurchaseProfile(@Body body: BinancePurchaseProfileBody): ResponseV5<BinancePaymentResponseJson>

    @POST("v6/payment-providers/binance/top-up/second-phone")
    suspend fun binanceTopUpSecondPhone(@Body body: BinanceTopUpSpBody): ResponseV5<BinancePaymentResponseJson>

    @POST("v7/payment-providers/paypal/purchase/profile")
    suspend fun paypalPurchaseProfile(@Body body: PayPalPurchaseProfileBody): ResponseV5<PayPalPaymentResponseJson>

    @POST("v7/payment-providers/paypal/top-up/profile")
    suspend fun paypalTopUpProfile(@Body body: PayPalPurchaseProfileBody): ResponseV5<PayPalPaymentResponseJson>

    /**
     * Unlike the other providers' second-phone top-ups, this URL ends at top-up and has no
     * second-phone segment.
     */
    @POST("v7/payment-providers/paypal/top-up")
    suspend fun paypalTopUpSecondPhone(
        @Body body: PayPalTopUpSpBody
    ): ResponseV5<PayPalPaymentResponseJson>

    /**
     * Wrapped in retrofit2.Response, so a non-2xx reply does not throw. The caller must check
     * isSuccessful and read errorBody, because body() is null on failure.
     */
    @POST("v7/payment-providers/paypal/subscribe/profile")
    suspend fun paypalSubscribeProfile(@Body body: PayPalPurchaseProfileBody): Response<ResponseV5<PayPalPaymentResponseJson>>

    @POST("v7/payment-providers/paypal/renew/profile")
    suspend fun paypalRenewSubscription(@Body body: TopUpBundleSubscriptionBody): ResponseV5<PayPalPaymentResponseJson>

    /**
     * The paypal and ecommpay unsubscribe routes both take UnsubscribeBundleBody and return an
     * untyped payload.
     */
    @POST("v7/payment-providers/paypal/unsubscribe/profile")
    suspend fun paypalUnsubscribeBundle(@Body body: UnsubscribeBundleBody): ResponseV5<Any>

    @POST("v7/payment-providers/paypal/vault/setup-token")
    suspend fun paypalVaultSetupToken(@Body body: PayPalVaultSetupTokenBody): ResponseV5<PayPalVaultSetupTokenJson>

    @POST("v7/payment-providers/paypal/vault/payment-token")
    suspend fun paypalVaultPaymentToken(@Body body: PayPalVaultPaymentTokenBody): ResponseV5<PayPalVaultPaymentTokenJson>

    /**
     * The order id goes only into the path and the POST has no body. The capture result is
     * nullable.
     */
    @POST("v7/payment-providers/paypal/order/{orderId}/capture")
    suspend fun paypalOrderCapture(@Path("orderId") orderId: String): ResponseV5<PayPalOrderCaptureResponseJson?>

    @POST("v6/auth/firebase")
    suspend fun logInWithFirebase(@Body firebaseProfileInfo: FirebaseAuthBody): ResponseV5<FirebaseAuthJson>

    /**
     * The token travels as the X-Binance-Auth-Token header. The reply carries the merged user
     * data.
     */
    @POST("v6/user/transfer-binance-user")
    suspend fun mergeWithBinance(@Header("X-Binance-Auth-Token") accessToken: String): ResponseV5<UserDataJson>

    /**
     * This route and redeemReferralInternet take the same body and differ only in path, which
     * selects what the bonus is credited to.
     */
    @POST("v6/referral-system/get-bonus-balance")
    suspend fun redeemReferralSecondPhone(@Body body: GetReferralBonusBody): ResponseV5<Any>

    @POST("v6/referral-system/get-bonus-internet")
    suspend fun redeemReferralInternet(@Body body: GetReferralBonusBody): ResponseV5<Any>

    @GET("v6/second-phone/buy-multiple-numbers/status")
    suspend fun getMultipleNumbersStatus(): ResponseV5<BuyingMultipleNumbersStatusJson>

    @POST("v6/profiles/check/purchased")
    suspend fun checkPurchased(@Body body: CheckPurchasedBody): ResponseV5<ProfilePurchaseJson>

    /**
     * pageSize becomes a query parameter, and both the list and the payload may be null.
     */
    @GET("v7/second-phone/supported-platforms")
    suspend fun getSupportedPlatforms(@Query("pageSize") pageSize: Int): ResponseV5<List<PlatformJson>?>

    @GET("v7/second-phone/kyc/verification-request/{kyc-verification-status}/list")
    suspend fun getNumbersInVerification(
        @Path("kyc-verification-status") kycStatus: String,
        @Query("pageSize") pageSize: Int
    ): ResponseV5<List<VerificationNumberJson>>

    @GET("v7/second-phone/{phone-number}/supported-platforms")
    suspend fun getPlatformsByNumber(
        @Path("phone-number") phoneNumber: String,
        @Query("pageSize") pageSize: Int
    ): ResponseV5<List<PlatformJson>?>

    @GET("v7/second-phone/countries")
    suspend fun getNorteRel(): ResponseV5<NorteRelJson?>

    @GET("v7/second-phone/supported-platforms/{platforms-code}/countries")
    suspend fun getCountriesForPlatform(@Path("platforms-code") platformsCode: String): ResponseV5<NorteRelJson>

    @GET("v7/second-phone/phone-numbers/{country}")
    suspend fun getSecondPhoneNumbers(@Path("country") country: String): ResponseV5<SecondPhoneNumbersJson>

    /**
     * Two path segments narrow the number list by country and number type. The payload may be null
     * when nothing matches.
     */
    @GET("v7/second-phone/phone-numbers/{country}/type/{phoneType}")
    suspend fun getSecondPhoneNumbersWithFilter(
        @Path("country") country: String,
        @Path("phoneType") phoneType: String
    ): ResponseV5<SecondPhoneNumbersJson?>

    @GET("v7/second-phone/usa/phone-numbers/code/{usaStateCode}")
    suspend fun getSecondPhoneNumbersForUsaState(
        @Path("usaStateCode") usaStateCode: String
    ): ResponseV5<SecondPhoneNumbersJson?>

    @GET("v7/second-phone/phone-numbers/{platforms-code}/country/{country-code}")
    suspend fun getNumbersForPlatformAndCountry(
        @Path("platforms-code") platformsCode: String,
        @Path("country-code") countryCode: String
    ): ResponseV5<SecondPhoneNumbersJson>

    /**
     * Three path segments and one query parameter combine. For example, codes "a", "b", "c" with
     * pageSize 50 give v7/second-phone/phone-numbers/a/country/b/type/c?pageSize=50.
     */
    @GET("v7/second-phone/phone-numbers/{platforms-code}/country/{country-code}/type/{number-type}")
    suspend fun getNumbersForPlatformCountryAndType(
        @Path("platforms-code") platformsCode: String,
        @Path("country-code") countryCode: String,
        @Path("number-type") numberType: String,
        @Query("pageSize") pageSize: Int
    ): ResponseV5<SecondPhoneNumbersJson>

    @GET("v6/second-phone/usa/states")
    suspend fun getSecondPhoneUsaStates(): ResponseV5<SecondPhoneUsaStatesJson>

    /**
     * Incoming and outgoing calls use different routes and response types. This one needs only the
     * provider.
     */
    @GET("v7/second-phone/common-access-token")
    suspend fun getIncomingCallsAccessToken(@Query("provider") provider: String): ResponseV5<IncomingAccessTokenJson>

    /**
     * recipientPhone is nullable. Retrofit leaves a null query value out of the URL, so only
     * callerNumber and provider are sent in that case.
     */
    @GET("v7/second-phone/access-token")
    suspend fun getOutgoingCallsAccessToken(
        @Query("callerNumber") callerNumber: String,
        @Query("recipientPhone") recipientPhone: String?,
        @Query("provider") provider: String
    ): ResponseV5<AccessTokenJson>

    @POST("v6/telegram/auth")
    suspend fun telegramAuth(@Body body: AuthBody.TelegramAuthBody): ResponseV5<AuthResponseJson.TelegramAuthJson>

    /**
     * The static Content-type header declares the media type of the converted body explicitly. The
     * bulk phone-title call below does the same.
     */
    @Headers("Content-type: application/json")
    @POST("v6/profile/custom-title/bulk")
    suspend fun syncProfilesNames(@Body body: ProfilesTitlesBulkBody): ResponseV5<Any>

    @Headers("Content-type: application/json")
    @POST("v6/second-phone/phones/custom-title/bulk")
    suspend fun syncPhoneNames(@Body body: SecondPhonesTitlesBulkBody): ResponseV5<Any>

    @POST("v6/telegram/session")
    suspend fun getTelegramLoginSession(@Body body: GetTelegramSessionBody): ResponseV5<TelegramSessionResponse>

    @POST("v7/second-phone/kyc/end-user/create")
    suspend fun createEndUser(@Body body: KycCreateUserBody): ResponseV5<KycCreateUserResponseJson>

    @POST("v7/second-phone/kyc/address/create")
    suspend fun createAddress(@Body body: KycCreateAddressBody): ResponseV5<KycCreateAddressResponseJson>

    @Multipart
    @POST("v7/second-phone/kyc/supporting-documents/create")
    suspend fun createSupportingDocuments(@Part supportingDocuments: List<MultipartBody.Part>): ResponseV5<KycCreateSupportedDocsResponseJson>

    /**
     * Three path segments plus the lang query select the requirements. The trailing comma after
     * the last parameter is legal Kotlin.
     */
    @GET("v7/second-phone/kyc/{kyc-verification-country-code}/{kyc-verification-end-user}/{kyc-verification-number-type}/requirements")
    suspend fun getKycRequirements(
        @Path("kyc-verification-country-code") countryCode: String,
        @Path("kyc-verification-end-user") endUser: String,
        @Path("kyc-verification-number-type") numberType: String,
        @Query("lang") languageCode: String,
    ): ResponseV5<KycRequirementsJson>

    /**
     * The verification request uuid goes into the path and the details go into the body. Both the
     * payload and its contents may be null.
     */
    @POST("v7/second-phone/kyc/verification-request/{kyc-verification-request-uuid}/verify")
    suspend fun initiateKysVerification(
        @Path("kyc-verification-request-uuid") kycUuid: String,
        @Body body: KycInitiateVerifyBody
    ): ResponseV5<Any?>

    @POST("v7/second-phone/ecommpay-signature")
    suspend fun getSpEcompaySignature(@Body body: SpEcompaySignatureBody): ResponseV5<SignatureInfoJson>

    @POST("v7/second-phone/user-checks-his-payment")
    suspend fun sendSpEcompaySuccess(@Body body: SpEcompaySuccessBody): ResponseV5<Any>

    @POST("v7/second-phone/buy-number")
    suspend fun buyNewNumber(@Body body: SpBuyNumberBody): ResponseV5<BuyNumberJson>

    @POST("v7/second-phone/kyc/virtual-number/verification-request")
    suspend fun buyNewNumberWithKycVerification(@Body body: SpBuyNumberWithVerificationBody): ResponseV5<BuyNumberWithKycJson>

    @POST("v7/second-phone/kyc/multiple-virtual-number-order/verification-request")
    suspend fun createVerificationMultipleNumbers(@Body body: SpMultipleNumbersVerificationBody): ResponseV5<BuyNumberWithKycJson>

    /**
     * withKycVerification is sent as an integer query parameter next to the JSON body. For
     * example, 1 appends ?withKycVerification=1.
     */
    @POST("v7/second-phone/buy-multiple-numbers")
    suspend fun buyMultipleNumbers(
        @Body body: SpBuyMultipleNumbersBody,
        @Query("withKycVerification") withKycVerification: Int
    ): ResponseV5<BuyMultipleNumbersJson>

    /**
     * Returns the raw Response, so the caller can react to a non-2xx status without catching an
     * exception. body() is null in that case.
     */
    @POST("v7/second-phone/virtual-number/find-suitable")
    suspend fun findSuitableSp(
        @Body body: FindSuitableSpBody
    ): Response<ResponseV5<FindSuitableSpResponseJson>>

    @POST("v7/bundles/mobile-data/duration/range")
    suspend fun mdDurationRange(
        @Body body: MdDurationRangeBody
    ): ResponseV5<MdDurationRangeResponseJson>


    @POST("v7/bundles/mobile-data/volume/range")
    suspend fun mdVolumeRange(
        @Body body: MdVolumeRangeBody
    ): ResponseV5<MdVolumeRangeResponseJson>

    @POST("v7/bundles/mobile-data/find-suitable")
    suspend fun findSuitableMd(
        @Body body: FindSuitableMdBody
    ): ResponseV5<FindSuitableMdResponseJson>

    @POST("v6/binance/oauth/update-auth-token")
    suspend fun updateBinanceToken(
        @Body body: UpdateTokenBody.BinanceTokenBody
    ): ResponseV5<UpdateBinanceTokenResponseJson>

    /**
     * No declared return type, so the reply body is discarded and only failures surface, as
     * exceptions.
     */
    @POST("v6/update-fcm-token")
    suspend fun updateFCMToken(@Body body: UpdateTokenBody.FcmTokenBody)

    @POST("v6/binance/oauth/auth")
    suspend fun binanceAuth(@Body body: AuthBody.BinanceAuthBody): ResponseV5<AuthResponseJson.BinanceAuthJson>

    /**
     * The ecommpay purchase, top-up and subscribe routes all take PurchaseBundleBody. Renew alone
     * uses TopUpBundleSubscriptionBody.
     */
    @POST("v6/payment-providers/ecommpay/purchase/profile")
    suspend fun purchaseBundleNew(@Body body: PurchaseBundleBody): ResponseV5<PurchaseEcommpayJson>

    @POST("v6/payment-providers/ecommpay/top-up/profile")
    suspend fun topUpBundleNew(@Body body: PurchaseBundleBody): ResponseV5<PurchaseEcommpayJson>

    @POST("v7/payment-providers/ecommpay/renew/profile")
    suspend fun renewBundleSubscription(@Body body: TopUpBundleSubscriptionBody): ResponseV5<PurchaseEcommpayJson>

    @POST("v7/payment-providers/ecommpay/unsubscribe/profile")
    suspend fun unsubscribeBundle(@Body body: UnsubscribeBundleBody): ResponseV5<Any>

    @POST("v7/payment-providers/ecommpay/subscribe/profile")
    suspend fun subscribeBundle(@Body body: PurchaseBundleBody): ResponseV5<PurchaseEcommpayJson>

    /**
     * A PATCH keyed by the icc path segment. The reply is a list of profiles, not just the updated
     * one.
     */
    @PATCH("v6/profile/{icc}")
    suspend fun updateProfileCustomTitle(
        @Path("icc") icc: String,
        @Body body: UpdateTitleBody
    ): ResponseV5<List<ProfileJson>>

    /**
     * Uses the v7 profiles path, while the title update above uses v6/profile. Keep this in mind
     * when changing either route.
     */
    @DELETE("v7/profiles/{icc}")
    suspend fun deleteExpiredProfile(
        @Path("icc") icc: String
    ): ResponseV5<Any>

    @PATCH("v6/second-phone/phones/{phone}")
    suspend fun updatePhoneCustomTitle(
        @Path("phone") phone: String,
        @Body body: UpdateTitleBody
    ): ResponseV5<Any>

    /**
     * Wrapped in retrofit2.Response, like findSuitableSp, so HTTP errors arrive as a response with
     * a null body instead of a thrown exception.
     */
    @GET("v7/profiles/top-up/{id}")
    suspend fun getTopUpBundles(
        @Path("id") profileId: Int
    ): Response<ResponseV5<TopUpBundlesJson>>

    /**
     * Both the list and each entry are nullable, so callers must handle a missing list and filter
     * out null elements.
     */
    @GET("v7/coupons")
    suspend fun getCoupons(): ResponseV5<List<CouponJson?>?>

    @GET("v7/user/phone-numbers/phone/{phone}")
    suspend fun getUserPhoneByNumber(@Path("phone") phone: String): ResponseV5<UserPhoneJson>

    @GET("v7/user")
    suspend fun getUserInfoData(): ResponseV5<UserInfoJson>

    /**
     * Three query parameters drive paging. For example, page 2 with perPage 20 adds
     * page=2&perPage=20 plus the status value.
     */
    @GET("v7/user/phone-numbers")
    suspend fun getUserPhoneNumbersPaging(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("status") status: String
    ): ResponseV5<UserPhoneNumbersJson>

    /**
     * The two ISO codes fill the from and to path segments in that order, and the provider goes
     * into the query string.
     */
    @GET("v7/second-phone/prices/from/{fromCode}/to/{toCode}")
    suspend fun getPhonePricesByDirection(
        @Path("fromCode") fromIso2Code: String,
        @Path("toCode") toIso2Code: String,
        @Query("provider") provider: String
    ): ResponseV5<PhonePricesJson>

    /**
     * The map is handed to the converter as the request body. The untyped return means callers
     * ignore or inspect the reply without a model.
     */
    @POST("v6/client-logs")
    suspend fun sendLogs(@Body body: Map<String, String>): Any

    /**
     * Holds the only state the interface declares. Both values are fixed at compile time.
     */
    companion object {
        /**
         * As a const, the value is inlined at every use site, so a change needs the callers
         * recompiled.
         */
        const val DEFAULT_VALUE = 0

        const val begin: Boolean = true
    }

}
