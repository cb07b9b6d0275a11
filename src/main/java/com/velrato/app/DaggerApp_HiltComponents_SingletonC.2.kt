/*
 * Collects the application's singleton-scope dependencies into one object. SingletonCImpl receives
 * a Provider for each repository, network service, use case, payment handler or navigator, and
 * keeps each one unchanged in a public read-only property of the same name. Nothing here builds or
 * calls a dependency. An object is obtained only when a consumer calls get() on the matching
 * property, so creation order and caching are set by whoever built that Provider. Every property
 * is a val with no setter, so the set of providers is fixed once the constructor returns.
 */
package com.velrato.app

import com.velrato.feature_auth.domain.binance.BinanceSignInNetworkService
import com.velrato.feature_auth.domain.binance.BinanceSignInRepository
import com.velrato.feature_auth.domain.telegram.TelegramIdBridge
import com.velrato.feature_auth.domain.telegram.TelegramSignInNetworkService
import com.velrato.feature_auth.domain.telegram.TelegramSignInRepository
import com.velrato.feature_payment.domain.PaymentStatusChecker
import com.velrato.feature_payment.domain.WebViewPaymentManager
import com.velrato.feature_second_phone.sp_filter.by_type.domain.NumberTypeSelectionManager
import com.velrato.feature_second_phone.sp_phone_details.domain.BuySPMultipleNumbersNetworkService
import com.velrato.feature_second_phone.sp_platform_countries.domain.PlatformCountriesNetworkService
import com.velrato.feature_second_phone.sp_platform_countries.domain.PlatformCountriesRepository
import com.velrato.feature_second_phone.sp_platforms.domain.PlatformsNetworkService
import com.velrato.feature_second_phone.sp_platforms.domain.PlatformsRepository
import com.velrato.feature_second_phone.sp_states.domain.PhoneStatesNetworkService
import com.velrato.feature_second_phone.sp_states.domain.SpStatesRepository
import com.velrato.feature_second_phone_history.domain.GetSpHistoryUseCase
import com.velrato.feature_second_phone_history.domain.SpHistoryNetworkService
import com.velrato.feature_subscription.domain.SubscriptionNetworkService
import com.velrato.feature_support.domain.SupportFaqRepository
import com.velrato.feature_top_up_balance.domain.handlers.BinanceSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.EcommPaySpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.PayPalSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.ThedexSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.WebPaySpPaymentHandler
import com.velrato.feature_verification.domain.KycDataStore
import com.velrato.feature_verification.domain.VerificationNetworkService
import com.velrato.rep.numbers.platforms.domain.NumberPlatformsNetworkService
import com.velrato.rep_billing.domain.GetBillingSkusUseCase
import com.velrato.rep_billing.domain.GetBillingStateUseCase
import com.velrato.rep_notifications.domain.GetNotificationsCountUseCase
import com.velrato.rep_second_phone.domain.BuySPNumberNetworkService
import com.velrato.rep_second_phone.domain.MonthsCountDiscountRepository
import com.velrato.rep_second_phone.domain.MonthsCountDiscountsNetworkService
import com.velrato.rep_second_phone.domain.PayPalSpNetworkService
import com.velrato.rep_second_phone.domain.VerificationNumbersNetworkService
import com.velrato.rep_second_phone.domain.VerificationNumbersRepository
import com.velrato.rep_user.domain.GetUserBalanceUseCase
import com.velrato.rep_user.domain.LogoutUseCase
import com.velrato.rep_user.domain.PushMessagingNetworkService
import com.velrato.rep_user.domain.RefreshMessagingTokenUseCase
import com.velrato.rep_user.domain.SecondPhoneGlobalMuteNetworkService
import com.velrato.rep_user.domain.SetUserBalanceUseCase
import com.velrato.rep_user.domain.UserDynamicStatusNetworkService
import dagger.internal.DaggerGenerated
import dagger.internal.Provider

/**
 * The private constructor means no instance of the outer class can ever exist. It serves only as
 * the enclosing scope that names SingletonCImpl, which is a nested (not inner) class and so stays
 * constructible without any outer instance.
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC private constructor() {
  /**
   * Takes forty-three providers and exposes exactly forty-three properties, one per parameter. The
   * parameters are plain constructor parameters, not val, so each is stored only through the
   * matching property initializer in the body. Callers passing arguments by position must keep
   * this exact order. All parameter types are non-null Kotlin types, so a null passed from Java is
   * rejected when the constructor is called, before any property is assigned.
   */
  class SingletonCImpl(
    verificationNumbersNetworkService: Provider<VerificationNumbersNetworkService>,
    verificationNumbersRepository: Provider<VerificationNumbersRepository>,
    spStatesRepository: Provider<SpStatesRepository>,
    phoneStatesNetworkService: Provider<PhoneStatesNetworkService>,
    numberTypeSelectionManager: Provider<NumberTypeSelectionManager>,
    pushMessagingNetworkService: Provider<PushMessagingNetworkService>,
    logoutUseCase: Provider<LogoutUseCase>,
    secondPhoneGlobalMuteNetworkService: Provider<SecondPhoneGlobalMuteNetworkService>,
    binanceSignInNetworkService: Provider<BinanceSignInNetworkService>,
    binanceSignInRepository: Provider<BinanceSignInRepository>,
    refreshMessagingTokenUseCase: Provider<RefreshMessagingTokenUseCase>,
    telegramSignInRepository: Provider<TelegramSignInRepository>,
    telegramSignInNetworkService: Provider<TelegramSignInNetworkService>,
    telegramIdBridge: Provider<TelegramIdBridge>,
    platformCountriesNetworkService: Provider<PlatformCountriesNetworkService>,
    platformCountriesRepository: Provider<PlatformCountriesRepository>,
    spHistoryNetworkService: Provider<SpHistoryNetworkService>,
    getSpHistoryUseCase: Provider<GetSpHistoryUseCase>,
    numberPlatformsNetworkService: Provider<NumberPlatformsNetworkService>,
    platformsRepository: Provider<PlatformsRepository>,
    platformsNetworkService: Provider<PlatformsNetworkService>,
    getBillingSkusUseCase: Provider<GetBillingSkusUseCase>,
    getBillingStateUseCase: Provider<GetBillingStateUseCase>,
    buySPNumberNetworkService: Provider<BuySPNumberNetworkService>,
    buySPMultipleNumbersNetworkService: Provider<BuySPMultipleNumbersNetworkService>,
    monthsCountDiscountRepository: Provider<MonthsCountDiscountRepository>,
    binancePayNavigator: Provider<BinanceSpPaymentHandler.BinancePayNavigator>,
    webViewPaymentManager: Provider<WebViewPaymentManager>,
    paymentStatusChecker: Provider<PaymentStatusChecker>,
    ecommPayNavigator: Provider<EcommPaySpPaymentHandler.EcommPayNavigator>,
    payPalSpNetworkService: Provider<PayPalSpNetworkService>,
    payPalSpPaymentHandler: Provider<PayPalSpPaymentHandler>,
    thedexNavigator: Provider<ThedexSpPaymentHandler.ThedexNavigator>,
    webPayNavigator: Provider<WebPaySpPaymentHandler.WebPayNavigator>,
    userDynamicStatusNetworkService: Provider<UserDynamicStatusNetworkService>,
    monthsCountDiscountsNetworkService: Provider<MonthsCountDiscountsNetworkService>,
    verificationNetworkService: Provider<VerificationNetworkService>,
    kycDataStore: Provider<KycDataStore>,
    subscriptionNetworkService: Provider<SubscriptionNetworkService>,
    supportFaqRepository: Provider<SupportFaqRepository>,
    getUserBalanceUseCase: Provider<GetUserBalanceUseCase>,
    setUserBalanceUseCase: Provider<SetUserBalanceUseCase>,
    getNotificationsCountUseCase: Provider<GetNotificationsCountUseCase>
  ) : App_HiltComponents.SingletonC() {
    // In each initializer like this one, the right-hand name resolves to the constructor
    // parameter, not to the property being declared, so the property receives the passed-in
    // Provider. If only one side of such a pair is renamed, the initializer either stops compiling
    // or refers to something else.
    val verificationNumbersNetworkService: Provider<VerificationNumbersNetworkService> = verificationNumbersNetworkService

    // Properties are initialized once, in declaration order, during construction. Reading one
    // always returns the same Provider reference that was passed in, never a wrapper or a fresh
    // provider.
    val verificationNumbersRepository: Provider<VerificationNumbersRepository> = verificationNumbersRepository

    val spStatesRepository: Provider<SpStatesRepository> = spStatesRepository

    val phoneStatesNetworkService: Provider<PhoneStatesNetworkService> = phoneStatesNetworkService

    val numberTypeSelectionManager: Provider<NumberTypeSelectionManager> = numberTypeSelectionManager

    val pushMessagingNetworkService: Provider<PushMessagingNetworkService> = pushMessagingNetworkService

    val logoutUseCase: Provider<LogoutUseCase> = logoutUseCase

    val secondPhoneGlobalMuteNetworkService: Provider<SecondPhoneGlobalMuteNetworkService> = secondPhoneGlobalMuteNetworkService

    // The network service and the repository for one sign-in flow arrive as separate providers.
    // Calling get() on one of them here does not by itself obtain the other.
    val binanceSignInNetworkService: Provider<BinanceSignInNetworkService> = binanceSignInNetworkService

    val binanceSignInRepository: Provider<BinanceSignInRepository> = binanceSignInRepository

    val refreshMessagingTokenUseCase: Provider<RefreshMessagingTokenUseCase> = refreshMessagingTokenUseCase

    val telegramSignInRepository: Provider<TelegramSignInRepository> = telegramSignInRepository

    val telegramSignInNetworkService: Provider<TelegramSignInNetworkService> = telegramSignInNetworkService

    val telegramIdBridge: Provider<TelegramIdBridge> = telegramIdBridge

    // The countries, platforms and number-platforms dependencies are each their own Provider. A
    // consumer that needs several of them must call get() on each property separately.
    val platformCountriesNetworkService: Provider<PlatformCountriesNetworkService> = platformCountriesNetworkService

    val platformCountriesRepository: Provider<PlatformCountriesRepository> = platformCountriesRepository

    val spHistoryNetworkService: Provider<SpHistoryNetworkService> = spHistoryNetworkService

    val getSpHistoryUseCase: Provider<GetSpHistoryUseCase> = getSpHistoryUseCase

    val numberPlatformsNetworkService: Provider<NumberPlatformsNetworkService> = numberPlatformsNetworkService

    val platformsRepository: Provider<PlatformsRepository> = platformsRepository

    val platformsNetworkService: Provider<PlatformsNetworkService> = platformsNetworkService

    val getBillingSkusUseCase: Provider<GetBillingSkusUseCase> = getBillingSkusUseCase

    val getBillingStateUseCase: Provider<GetBillingStateUseCase> = getBillingStateUseCase

    // The single-number and multiple-numbers purchase services are distinct types held in distinct
    // properties. Swapping which provider is passed to which parameter would only be caught if the
    // types are unrelated.
    val buySPNumberNetworkService: Provider<BuySPNumberNetworkService> = buySPNumberNetworkService

    val buySPMultipleNumbersNetworkService: Provider<BuySPMultipleNumbersNetworkService> = buySPMultipleNumbersNetworkService

    val monthsCountDiscountRepository: Provider<MonthsCountDiscountRepository> = monthsCountDiscountRepository

    // This navigator type and the other navigator types below are nested inside their handler
    // classes, so the property types name them through the handler. The handler classes themselves
    // are not held here, except the one stored in payPalSpPaymentHandler.
    val binancePayNavigator: Provider<BinanceSpPaymentHandler.BinancePayNavigator> = binancePayNavigator

    val webViewPaymentManager: Provider<WebViewPaymentManager> = webViewPaymentManager

    val paymentStatusChecker: Provider<PaymentStatusChecker> = paymentStatusChecker

    val ecommPayNavigator: Provider<EcommPaySpPaymentHandler.EcommPayNavigator> = ecommPayNavigator

    val payPalSpNetworkService: Provider<PayPalSpNetworkService> = payPalSpNetworkService

    // This is the only payment handler exposed directly as a Provider. The other payment flows are
    // represented here only by their navigator providers.
    val payPalSpPaymentHandler: Provider<PayPalSpPaymentHandler> = payPalSpPaymentHandler

    val thedexNavigator: Provider<ThedexSpPaymentHandler.ThedexNavigator> = thedexNavigator

    val webPayNavigator: Provider<WebPaySpPaymentHandler.WebPayNavigator> = webPayNavigator

    // Like every property here, this holds a Provider, not the service itself. Merely reading the
    // property does not obtain a service instance; only get() does.
    val userDynamicStatusNetworkService: Provider<UserDynamicStatusNetworkService> = userDynamicStatusNetworkService

    val monthsCountDiscountsNetworkService: Provider<MonthsCountDiscountsNetworkService> = monthsCountDiscountsNetworkService

    val verificationNetworkService: Provider<VerificationNetworkService> = verificationNetworkService

    val kycDataStore: Provider<KycDataStore> = kycDataStore

    val subscriptionNetworkService: Provider<SubscriptionNetworkService> = subscriptionNetworkService

    val supportFaqRepository: Provider<SupportFaqRepository> = supportFaqRepository

    // The balance getter and setter use cases come from two separate providers. Whether they share
    // any underlying state depends on the objects those providers supply, not on anything in this
    // class.
    val getUserBalanceUseCase: Provider<GetUserBalanceUseCase> = getUserBalanceUseCase

    val setUserBalanceUseCase: Provider<SetUserBalanceUseCase> = setUserBalanceUseCase

    // This is the last of the forty-three properties and matches the final constructor parameter.
    // Adding a dependency means adding both a parameter and a property here, and updating every
    // constructor call to match.
    val getNotificationsCountUseCase: Provider<GetNotificationsCountUseCase> = getNotificationsCountUseCase
  }
}
