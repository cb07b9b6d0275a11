/*
 * Holds the app-wide dependency graph of Hilt's singleton component, with one object per binding
 * that is built on first request and reused for the component's lifetime. SingletonCImpl keeps the
 * module instances given to its constructor. It wraps every binding in a DoubleCheck around a
 * SwitchingProvider, which receives the component itself plus an integer id naming the binding to
 * build. Building the component creates none of these objects: each field only stores a lazy
 * provider, and the first get() on it builds the object, which may call get() on other fields in
 * turn. Property initializers run first and the init block after them, so every provider field is
 * set before the constructor returns.
 */
package com.velrato.app

import android.content.SharedPreferences
import com.velrato.app.db.AppDatabase
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.domain.AuthTokenStatusManager
import com.velrato.core_network.domain.HeaderTokenProvider
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature.adaptive_onboarding.AdaptiveOnboardingModule
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingNavigator
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallNavigator
import com.velrato.feature.second_phone.di.SecondPhoneModule
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneListNavigator
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsSender
import com.velrato.feature_auth.presentation.signin.SignInNavigator
import com.velrato.feature_auth.presentation.signup.SignUpNavigator
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsNavigator
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanSelectNavigator
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.IxviNixNavigator
import com.velrato.feature_coupons.presentation.CouponNavigator
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexNavigator
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainNavigator
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsNavigator
import com.velrato.feature_synevik.SyneVikManager
import com.velrato.feature_notifications.presentation.NotificationsNavigator
import com.velrato.feature_onboarding.first_choice.FirstChoiceNavigator
import com.velrato.feature_onboarding.onboarding.OnboardingNavigator
import com.velrato.feature_onboarding.welcome.WelcomeNavigator
import com.velrato.feature_second_phone.settings.presentation.SpSettingsNavigator
import com.velrato.feature_second_phone.sp_countries.presentation.NorteRelNavigator
import com.velrato.feature_second_phone.sp_home_screen.SpHomeScreenNavigator
import com.velrato.feature_second_phone.sp_number_info.presentation.SpNumberInfoNavigator
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformNavigator
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersNavigator
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpDetailsNavigator
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpPurchaseNavigator
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformNavigator
import com.velrato.feature_second_phone.sp_platforms.presentation.SpPlatformsNavigator
import com.velrato.feature_second_phone.sp_prices.presentation.SpPricesNavigator
import com.velrato.feature_second_phone.sp_states.presentation.SecondPhoneStatesNavigator
import com.velrato.feature_second_phone_call.calls.meldarex.MeldarexCallManager
import com.velrato.feature_second_phone_call.calls.meldarex.MeldarexCallProvider
import com.velrato.feature_second_phone_call.calls.twilio.TwilioCallManager
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialNavigator
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsNavigator
import com.velrato.feature_second_phone_chats.list.presentation.ChatListNavigator
import com.velrato.feature_second_phone_contacts.SpContactsModule
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsNavigator
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListNavigator
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactNavigator
import com.velrato.feature_second_phone_history.presentation.SpHistoryNavigator
import com.velrato.feature_second_phone_unavailable_phone.presentation.SpUnavailableNavigator
import com.velrato.feature_security.di.SecurityModule
import com.velrato.feature_security.presentation.SecurityNavigator
import com.velrato.feature_settings.presentation.SettingsNavigator
import com.velrato.feature_splash.presentation.SplashNavigator
import com.velrato.feature_support.SupportModule
import com.velrato.feature_support.presentation.SupportNavigator
import com.velrato.feature_top_up_balance.TopUpBalanceModule
import com.velrato.feature_top_up_balance.TopUpBalanceNavigator
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseNavigator
import com.velrato.feature_user_checkout.presentation.UserCheckoutNavigator
import com.velrato.feature_verification.verification_end.VerificationEndNavigator
import com.velrato.feature_verification.verification_process.VerificationProcessNavigator
import com.velrato.feature_verification.verification_start.StartVerificationNavigator
import com.velrato.navigation.PaymentsNavigator
import com.velrato.rep_billing.domain.BillingManager
import com.velrato.rep_billing.domain.InAppsRepository
import com.velrato.rep_plans.BundlesRepositoryModule
import com.velrato.rep_profile.data.ProfilesDao
import com.velrato.rep_profile.data.ProfilesNamesDao
import com.velrato.rep_profile.domain.ProfilesNamesRepository
import com.velrato.rep_profile.domain.ProfilesNamesUpdater
import com.velrato.rep_profile.domain.ProfilesPersistentCache
import com.velrato.rep_profile.domain.UserProfilesRepository
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.velrato.rep_remote_config.domain.RemoteConfigRepo
import com.velrato.rep_user.UserDao
import com.velrato.rep_user.domain.AppSessionControlUseCase
import com.velrato.rep_user.domain.CallAccessTokenNetworkService
import com.velrato.rep_user.domain.CallAccessTokensRepository
import com.velrato.rep_user.domain.CallManagersList
import com.velrato.rep_user.domain.GetCallAccessTokensUseCase
import com.velrato.rep_user.domain.GetUserDataUseCase
import com.velrato.rep_user.domain.PreferencesRepository
import com.velrato.rep_user.domain.PushMessagingRepository
import com.velrato.rep_user.domain.TempUserRepository
import com.velrato.rep_user.domain.UserDynamicStatusRepository
import com.velrato.rep_user.domain.UserPersistentCache
import com.velrato.rep_user.domain.UserRepository
import com.velrato.widget.user_header.presentation.UserHeaderNavigator
import com.google.gson.Gson
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Outer holder whose only member is the SingletonCImpl component; it keeps no state of its own.
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
  /**
   * Scope of the singletons: one SingletonCImpl returns the same object from each field's get()
   * every time, so two SingletonCImpl instances would mean two separate sets of singletons. The
   * eight module arguments are kept as public properties, and SwitchingProvider gets this
   * component, so it can reach them when it builds a binding those modules supply.
   */
  class SingletonCImpl(
    val adaptiveOnboardingModule: AdaptiveOnboardingModule,
    val applicationContextModule: ApplicationContextModule,
    val bundlesRepositoryModule: BundlesRepositoryModule,
    val second_phoneModule: SecondPhoneModule,
    val securityModule: SecurityModule,
    val spContactsModule: SpContactsModule,
    val supportModule: SupportModule,
    val topUpBalanceModule: TopUpBalanceModule,
  ) : App_HiltComponents.SingletonC() {
    /**
     * Every field has the same shape. DoubleCheck.provider caches the first value
     * SwitchingProvider returns and hands back that same reference on every later get(). It uses
     * double-checked locking, so two threads racing on the first get() still see one instance. Ids
     * 0 through 203 are each used exactly once; wrapping an id in a second DoubleCheck would
     * create a second cache and so a second instance of that binding.
     */
    val sharedPreferencesProvider: Provider<SharedPreferences> =
        DoubleCheck.provider(SwitchingProvider(this, 1))

    val headerTokenProvider: Provider<HeaderTokenProvider> =
        DoubleCheck.provider(SwitchingProvider(this, 2))

    /**
     * A single CoroutineScope is shared by every consumer of this binding, so cancelling it from
     * one place also stops coroutines launched by all the others.
     */
    val coroutineScope: Provider<CoroutineScope> = DoubleCheck.provider(SwitchingProvider(this, 3))

    val tempUserRepository: Provider<TempUserRepository> =
        DoubleCheck.provider(SwitchingProvider(this, 4))

    val userDynamicStatusRepository: Provider<UserDynamicStatusRepository> =
        DoubleCheck.provider(SwitchingProvider(this, 5))

    /**
     * Ids do not follow textual order: appDatabase (8) is assigned before userDao (7),
     * userPersistentCache (6) and userRepository (0). When moving or adding fields, keep each id
     * with its own field; the number picks what SwitchingProvider builds, not when the field is
     * assigned.
     */
    val appDatabase: Provider<AppDatabase> = DoubleCheck.provider(SwitchingProvider(this, 8))

    val userDao: Provider<UserDao> = DoubleCheck.provider(SwitchingProvider(this, 7))

    val userPersistentCache: Provider<UserPersistentCache> =
        DoubleCheck.provider(SwitchingProvider(this, 6))

    /**
     * Id 0 belongs to userRepository even though nine fields are assigned ahead of it. Like every
     * other object, it is only built when get() is first called, so declaration position does not
     * control creation order. If building an object re-enters its own provider and gets a
     * different instance back, DoubleCheck throws rather than keep two.
     */
    val userRepository: Provider<UserRepository> = DoubleCheck.provider(SwitchingProvider(this, 0))

    /**
     * preferencesRepository (9) is separate from sharedPreferencesProvider (1), and each keeps its
     * own cached instance.
     */
    val preferencesRepository: Provider<PreferencesRepository> =
        DoubleCheck.provider(SwitchingProvider(this, 9))

    val callAccessTokensRepository: Provider<CallAccessTokensRepository> =
        DoubleCheck.provider(SwitchingProvider(this, 12))

    val pushMessagingRepository: Provider<PushMessagingRepository> =
        DoubleCheck.provider(SwitchingProvider(this, 13))

    val twilioCallManager: Provider<TwilioCallManager> = DoubleCheck.provider(SwitchingProvider(this, 11))

    val meldarexCallManager: Provider<MeldarexCallManager> = DoubleCheck.provider(SwitchingProvider(this, 14))

    /**
     * callManagersList carries id 10 yet sits after ids 11 through 14. One cached CallManagersList
     * is shared wherever it is injected.
     */
    val callManagersList: Provider<CallManagersList> = DoubleCheck.provider(SwitchingProvider(this, 10))

    /**
     * One Gson instance serves every consumer; Gson instances can be shared across threads, so a
     * single cached one is enough.
     */
    val gson: Provider<Gson> = DoubleCheck.provider(SwitchingProvider(this, 17))

    val interceptor: Provider<Interceptor> = DoubleCheck.provider(SwitchingProvider(this, 19))

    val authTokenStatusManager: Provider<AuthTokenStatusManager> =
        DoubleCheck.provider(SwitchingProvider(this, 21))

    /**
     * authTokenStatusManager (21) is assigned just above authenticator (20). Both, like
     * interceptor (19), come before okHttpClient (18) in assignment order.
     */
    val authenticator: Provider<Authenticator> = DoubleCheck.provider(SwitchingProvider(this, 20))

    /**
     * One OkHttpClient instance is reused app-wide, so every caller that injects this binding
     * shares its connection pool, dispatcher, interceptors and authenticator.
     */
    val okHttpClient: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider(this, 18))

    /**
     * esimApiService (16) and billingManager (15) come after the run that goes from gson (17) to
     * okHttpClient (18), so the numbers here count downward while the lines go forward.
     */
    val esimApiService: Provider<EsimApiService> = DoubleCheck.provider(SwitchingProvider(this, 16))

    val billingManager: Provider<BillingManager> = DoubleCheck.provider(SwitchingProvider(this, 15))

    val resourceProvider: Provider<ResourceProvider> = DoubleCheck.provider(SwitchingProvider(this, 23))

    val syneVikManager: Provider<SyneVikManager> = DoubleCheck.provider(SwitchingProvider(this, 22))

    val remoteConfigRepo: Provider<RemoteConfigRepo> = DoubleCheck.provider(SwitchingProvider(this, 24))

    /**
     * The cached value is a single array object, and every injection site receives that same
     * array. An element written through one reference is therefore seen by all the others.
     */
    val analyticsSenders: Provider<Array<AnalyticsSender>> =
        DoubleCheck.provider(SwitchingProvider(this, 25))

    val appSessionControlUseCase: Provider<AppSessionControlUseCase> =
        DoubleCheck.provider(SwitchingProvider(this, 26))

    val inAppsRepository: Provider<InAppsRepository> = DoubleCheck.provider(SwitchingProvider(this, 28))

    val profilesDao: Provider<ProfilesDao> = DoubleCheck.provider(SwitchingProvider(this, 31))

    val profilesPersistentCache: Provider<ProfilesPersistentCache> =
        DoubleCheck.provider(SwitchingProvider(this, 30))

    val profilesNamesDao: Provider<ProfilesNamesDao> = DoubleCheck.provider(SwitchingProvider(this, 34))

    val profilesNamesRepository: Provider<ProfilesNamesRepository> =
        DoubleCheck.provider(SwitchingProvider(this, 33))

    val profilesNamesUpdater: Provider<ProfilesNamesUpdater> =
        DoubleCheck.provider(SwitchingProvider(this, 32))

    /**
     * userProfilesRepository takes id 29 but is assigned after ids 30 through 34, following the
     * same lower-id-later pattern.
     */
    val userProfilesRepository: Provider<UserProfilesRepository> =
        DoubleCheck.provider(SwitchingProvider(this, 29))

    val esimRemoteConfigRepo: Provider<EsimRemoteConfigRepo> =
        DoubleCheck.provider(SwitchingProvider(this, 35))

    /**
     * analyticsManager (27) is assigned after inAppsRepository (28) and the whole profile run up
     * to esimRemoteConfigRepo (35).
     */
    val analyticsManager: Provider<AnalyticsManager> = DoubleCheck.provider(SwitchingProvider(this, 27))

    val getUserDataUseCase: Provider<GetUserDataUseCase> =
        DoubleCheck.provider(SwitchingProvider(this, 37))

    /**
     * meldarexCallProvider (36) follows getUserDataUseCase (37), and getCallAccessTokensUseCase (38)
     * below follows callAccessTokenNetworkService (39).
     */
    val meldarexCallProvider: Provider<MeldarexCallProvider> = DoubleCheck.provider(SwitchingProvider(this, 36))

    val callAccessTokenNetworkService: Provider<CallAccessTokenNetworkService> =
        DoubleCheck.provider(SwitchingProvider(this, 39))

    val getCallAccessTokensUseCase: Provider<GetCallAccessTokensUseCase> =
        DoubleCheck.provider(SwitchingProvider(this, 38))

    /**
     * From here to phonePaywallNavigator the ids run in unbroken order from 40 to 87, one
     * navigator per id. Each navigator is scoped to this component, so any state it keeps outlives
     * a single screen and is seen by every screen that injects it.
     */
    val splashNavigator: Provider<SplashNavigator> = DoubleCheck.provider(SwitchingProvider(this, 40))

    val signInNavigator: Provider<SignInNavigator> = DoubleCheck.provider(SwitchingProvider(this, 41))

    val signUpNavigator: Provider<SignUpNavigator> = DoubleCheck.provider(SwitchingProvider(this, 42))

    val secondPhoneListNavigator: Provider<SecondPhoneListNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 43))

    val norteRelNavigator: Provider<NorteRelNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 44))

    val secondPhoneNumbersNavigator: Provider<SecondPhoneNumbersNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 45))

    val secondPhoneStatesNavigator: Provider<SecondPhoneStatesNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 46))

    val spDetailsNavigator: Provider<SpDetailsNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 47))

    val mobileDataMainNavigator: Provider<MobileDataMainNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 48))

    val planSelectNavigator: Provider<PlanSelectNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 49))

    val planDetailsNavigator: Provider<PlanDetailsNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 50))

    val zalviMexNavigator: Provider<ZalviMexNavigator> = DoubleCheck.provider(SwitchingProvider(this, 51))

    val settingsNavigator: Provider<SettingsNavigator> = DoubleCheck.provider(SwitchingProvider(this, 52))

    val spHistoryNavigator: Provider<SpHistoryNavigator> = DoubleCheck.provider(SwitchingProvider(this, 53))

    val spHomeScreenNavigator: Provider<SpHomeScreenNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 54))

    val contactDetailsNavigator: Provider<ContactDetailsNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 55))

    val editContactNavigator: Provider<EditContactNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 56))

    val contactsListNavigator: Provider<ContactsListNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 57))

    val chatListNavigator: Provider<ChatListNavigator> = DoubleCheck.provider(SwitchingProvider(this, 58))

    val onboardingNavigator: Provider<OnboardingNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 59))

    val firstChoiceNavigator: Provider<FirstChoiceNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 60))

    val welcomeNavigator: Provider<WelcomeNavigator> = DoubleCheck.provider(SwitchingProvider(this, 61))

    val topUpBalanceNavigator: Provider<TopUpBalanceNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 62))

    val phoneDialNavigator: Provider<PhoneDialNavigator> = DoubleCheck.provider(SwitchingProvider(this, 63))

    val chatDetailsNavigator: Provider<ChatDetailsNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 64))

    val notificationsNavigator: Provider<NotificationsNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 65))

    val supportNavigator: Provider<SupportNavigator> = DoubleCheck.provider(SwitchingProvider(this, 66))

    val securityNavigator: Provider<SecurityNavigator> = DoubleCheck.provider(SwitchingProvider(this, 67))

    val userHeaderNavigator: Provider<UserHeaderNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 68))

    val spSettingsNavigator: Provider<SpSettingsNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 69))

    val spPricesNavigator: Provider<SpPricesNavigator> = DoubleCheck.provider(SwitchingProvider(this, 70))

    val unauthorizedPurchaseNavigator: Provider<UnauthorizedPurchaseNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 71))

    /**
     * paymentsNavigator (72) is scoped like the feature navigators around it, so every screen that
     * asks for it shares one instance.
     */
    val paymentsNavigator: Provider<PaymentsNavigator> = DoubleCheck.provider(SwitchingProvider(this, 72))

    val spUnavailableNavigator: Provider<SpUnavailableNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 73))

    val couponNavigator: Provider<CouponNavigator> = DoubleCheck.provider(SwitchingProvider(this, 74))

    val userCheckoutNavigator: Provider<UserCheckoutNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 75))

    val spPlatformsNavigator: Provider<SpPlatformsNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 76))

    val spNumberInfoNavigator: Provider<SpNumberInfoNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 77))

    val spPurchaseNavigator: Provider<SpPurchaseNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 78))

    val spNumbersByPlatformNavigator: Provider<SpNumbersByPlatformNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 79))

    val spCountriesForPlatformNavigator: Provider<SpCountriesForPlatformNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 80))

    val startVerificationNavigator: Provider<StartVerificationNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 81))

    val verificationProcessNavigator: Provider<VerificationProcessNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 82))

    val verificationEndNavigator: Provider<VerificationEndNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 83))

    val ixviNixNavigator: Provider<IxviNixNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 84))

    val planSettingsNavigator: Provider<PlanSettingsNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 85))

    val adaptiveOnboardingNavigator: Provider<AdaptiveOnboardingNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 86))

    /**
     * phonePaywallNavigator takes id 87, the last one assigned by a property initializer; ids 88
     * through 203 are assigned in the init block below.
     */
    val phonePaywallNavigator: Provider<PhonePaywallNavigator> =
        DoubleCheck.provider(SwitchingProvider(this, 87))

    // Providers for the bindings whose fields are declared with the rest of this component.
    init {
      // These assignments run after every property initializer above, because Kotlin executes
      // initializers and init blocks in textual order. Each target therefore holds a lazy provider
      // before the constructor finishes, and none of them builds its object here.
      mdPaywallNavigator = DoubleCheck.provider(SwitchingProvider(this, 88))
      noMatchNavigator = DoubleCheck.provider(SwitchingProvider(this, 89))
      notificationPermissionNavigator = DoubleCheck.provider(SwitchingProvider(this, 90))
      availableNumbersOfferNavigator = DoubleCheck.provider(SwitchingProvider(this, 91))
      newYearDropSplashNavigator = DoubleCheck.provider(SwitchingProvider(this, 92))
      // Ids 88 through 99 are assigned in plain ascending order, one per line.
      phoneCountriesRepository = DoubleCheck.provider(SwitchingProvider(this, 93))
      phoneCountriesNetworkService = DoubleCheck.provider(SwitchingProvider(this, 94))
      bundleCountriesRepository = DoubleCheck.provider(SwitchingProvider(this, 95))
      adaptiveOnboardingNetworkService = DoubleCheck.provider(SwitchingProvider(this, 96))
      bundlesNetworkService = DoubleCheck.provider(SwitchingProvider(this, 97))
      bundlesRepository = DoubleCheck.provider(SwitchingProvider(this, 98))
      getUserStatusUseCase = DoubleCheck.provider(SwitchingProvider(this, 99))
      // spContactsDao (101) is assigned before contactsRepository (100), the same ordering seen
      // with appDatabase and userDao above.
      spContactsDao = DoubleCheck.provider(SwitchingProvider(this, 101))
      contactsRepository = DoubleCheck.provider(SwitchingProvider(this, 100))
      secondPhoneOffersNetworkService = DoubleCheck.provider(SwitchingProvider(this, 102))
      blacklistNetworkService = DoubleCheck.provider(SwitchingProvider(this, 103))
      getUserCoinsBalanceUseCase = DoubleCheck.provider(SwitchingProvider(this, 104))
      secondPhoneDao = DoubleCheck.provider(SwitchingProvider(this, 107))
      spPersistentCache = DoubleCheck.provider(SwitchingProvider(this, 106))
      secondPhoneNamesDao = DoubleCheck.provider(SwitchingProvider(this, 110))
      secondPhoneNamesRepository = DoubleCheck.provider(SwitchingProvider(this, 109))
      secondPhoneNamesUpdater = DoubleCheck.provider(SwitchingProvider(this, 108))
      spPaginationStateStorage = DoubleCheck.provider(SwitchingProvider(this, 111))
      // secondPhonesRepository keeps id 105 but is assigned last in its run, after ids 106 through
      // 111.
      secondPhonesRepository = DoubleCheck.provider(SwitchingProvider(this, 105))
      userPhoneNumbersNetworkService = DoubleCheck.provider(SwitchingProvider(this, 112))
      twilioCallProvider = DoubleCheck.provider(SwitchingProvider(this, 113))
      userProfilesNetworkService = DoubleCheck.provider(SwitchingProvider(this, 114))
      changeSpTitleNetworkService = DoubleCheck.provider(SwitchingProvider(this, 115))
      chatMessagesNetworkService = DoubleCheck.provider(SwitchingProvider(this, 117))
      chatMessagesRepository = DoubleCheck.provider(SwitchingProvider(this, 118))
      // getChatMessagesUseCase (116) follows ids 117 and 118, and sendMsgUseCase (119) below
      // follows 120 and 121.
      getChatMessagesUseCase = DoubleCheck.provider(SwitchingProvider(this, 116))
      chatsNetworkService = DoubleCheck.provider(SwitchingProvider(this, 120))
      chatsRepository = DoubleCheck.provider(SwitchingProvider(this, 121))
      sendMsgUseCase = DoubleCheck.provider(SwitchingProvider(this, 119))
      getChatsUseCase = DoubleCheck.provider(SwitchingProvider(this, 122))
      countrySelectionManager = DoubleCheck.provider(SwitchingProvider(this, 123))
      couponsNetworkService = DoubleCheck.provider(SwitchingProvider(this, 124))
      couponsRepository = DoubleCheck.provider(SwitchingProvider(this, 125))
      setUserCoinsBalanceUseCase = DoubleCheck.provider(SwitchingProvider(this, 126))
      tempUserNetworkService = DoubleCheck.provider(SwitchingProvider(this, 127))
      userNetworkService = DoubleCheck.provider(SwitchingProvider(this, 128))
      // securedSharedPreferencesProvider (130) is a separate binding from
      // sharedPreferencesProvider (1), and each has its own DoubleCheck cache.
      // securitySettingsRepository (129) comes next.
      securedSharedPreferencesProvider = DoubleCheck.provider(SwitchingProvider(this, 130))
      securitySettingsRepository = DoubleCheck.provider(SwitchingProvider(this, 129))
      lockStateRepository = DoubleCheck.provider(SwitchingProvider(this, 132))
      // getLockStateUseCase (131) follows lockStateRepository (132), repeating the pair pattern
      // above.
      getLockStateUseCase = DoubleCheck.provider(SwitchingProvider(this, 131))
      phoneNumbersNetworkService = DoubleCheck.provider(SwitchingProvider(this, 133))
      initialDataStateManager = DoubleCheck.provider(SwitchingProvider(this, 134))
      setLockStateUseCase = DoubleCheck.provider(SwitchingProvider(this, 135))
      binanceSignInManager = DoubleCheck.provider(SwitchingProvider(this, 136))
      payPalStatusPaymentManager = DoubleCheck.provider(SwitchingProvider(this, 137))
      payPalNetworkService = DoubleCheck.provider(SwitchingProvider(this, 139))
      // payPalMdPaymentResultManager (138) is placed after payPalNetworkService (139).
      // payPalMdSubscriptionPaymentResultManager then resumes ascending order at 140.
      payPalMdPaymentResultManager = DoubleCheck.provider(SwitchingProvider(this, 138))
      payPalMdSubscriptionPaymentResultManager = DoubleCheck.provider(SwitchingProvider(this, 140))
      specialOfferNetworkService = DoubleCheck.provider(SwitchingProvider(this, 141))
      specialOffersRepository = DoubleCheck.provider(SwitchingProvider(this, 142))
      selectedPaymentTypeManager = DoubleCheck.provider(SwitchingProvider(this, 143))
      getSpecialOffersUseCase = DoubleCheck.provider(SwitchingProvider(this, 144))
      triggerSpecialOfferShowUseCase = DoubleCheck.provider(SwitchingProvider(this, 145))
      userCheckoutRepository = DoubleCheck.provider(SwitchingProvider(this, 146))
      expiredPlansTabTrackerUseCase = DoubleCheck.provider(SwitchingProvider(this, 147))
      nyDropsPreferences = DoubleCheck.provider(SwitchingProvider(this, 148))
      ipLocationRepository = DoubleCheck.provider(SwitchingProvider(this, 150))
      // unifiedPaymentManager (149) follows ipLocationRepository (150), while nyDropsPreferences
      // (148) above keeps ascending order.
      unifiedPaymentManager = DoubleCheck.provider(SwitchingProvider(this, 149))
      userCheckoutManager = DoubleCheck.provider(SwitchingProvider(this, 151))
      secondPhoneNotificationsNetworkService = DoubleCheck.provider(SwitchingProvider(this, 152))
      notificationsRepository = DoubleCheck.provider(SwitchingProvider(this, 153))
      inAppsNetworkService = DoubleCheck.provider(SwitchingProvider(this, 155))
      // requestInAppsUseCase (154) follows inAppsNetworkService (155).
      requestInAppsUseCase = DoubleCheck.provider(SwitchingProvider(this, 154))
      syncOfflinePhoneNamesUseCase = DoubleCheck.provider(SwitchingProvider(this, 157))
      syncOfflineNamesNetworkService = DoubleCheck.provider(SwitchingProvider(this, 158))
      syncOfflineProfileNamesUseCase = DoubleCheck.provider(SwitchingProvider(this, 159))
      // syncOfflineNamesUseCase has id 156 but comes after 157, 158 and 159, so four consecutive
      // lines cover ids 156 to 159 out of order.
      syncOfflineNamesUseCase = DoubleCheck.provider(SwitchingProvider(this, 156))
      getStatusSPMultipleNumbersNetworkService = DoubleCheck.provider(SwitchingProvider(this, 160))
      verificationNumbersNetworkService = DoubleCheck.provider(SwitchingProvider(this, 161))
      verificationNumbersRepository = DoubleCheck.provider(SwitchingProvider(this, 162))
      spStatesRepository = DoubleCheck.provider(SwitchingProvider(this, 163))
      phoneStatesNetworkService = DoubleCheck.provider(SwitchingProvider(this, 164))
      numberTypeSelectionManager = DoubleCheck.provider(SwitchingProvider(this, 165))
      pushMessagingNetworkService = DoubleCheck.provider(SwitchingProvider(this, 167))
      // logoutUseCase (166) follows pushMessagingNetworkService (167).
      logoutUseCase = DoubleCheck.provider(SwitchingProvider(this, 166))
      secondPhoneGlobalMuteNetworkService = DoubleCheck.provider(SwitchingProvider(this, 168))
      binanceSignInNetworkService = DoubleCheck.provider(SwitchingProvider(this, 169))
      binanceSignInRepository = DoubleCheck.provider(SwitchingProvider(this, 170))
      refreshMessagingTokenUseCase = DoubleCheck.provider(SwitchingProvider(this, 171))
      telegramSignInRepository = DoubleCheck.provider(SwitchingProvider(this, 172))
      telegramSignInNetworkService = DoubleCheck.provider(SwitchingProvider(this, 173))
      telegramIdBridge = DoubleCheck.provider(SwitchingProvider(this, 174))
      platformCountriesNetworkService = DoubleCheck.provider(SwitchingProvider(this, 175))
      platformCountriesRepository = DoubleCheck.provider(SwitchingProvider(this, 176))
      spHistoryNetworkService = DoubleCheck.provider(SwitchingProvider(this, 178))
      // getSpHistoryUseCase (177) follows spHistoryNetworkService (178).
      getSpHistoryUseCase = DoubleCheck.provider(SwitchingProvider(this, 177))
      numberPlatformsNetworkService = DoubleCheck.provider(SwitchingProvider(this, 179))
      platformsRepository = DoubleCheck.provider(SwitchingProvider(this, 180))
      platformsNetworkService = DoubleCheck.provider(SwitchingProvider(this, 181))
      getBillingSkusUseCase = DoubleCheck.provider(SwitchingProvider(this, 182))
      getBillingStateUseCase = DoubleCheck.provider(SwitchingProvider(this, 183))
      buySPNumberNetworkService = DoubleCheck.provider(SwitchingProvider(this, 184))
      buySPMultipleNumbersNetworkService = DoubleCheck.provider(SwitchingProvider(this, 185))
      monthsCountDiscountRepository = DoubleCheck.provider(SwitchingProvider(this, 186))
      binancePayNavigator = DoubleCheck.provider(SwitchingProvider(this, 187))
      webViewPaymentManager = DoubleCheck.provider(SwitchingProvider(this, 188))
      paymentStatusChecker = DoubleCheck.provider(SwitchingProvider(this, 189))
      ecommPayNavigator = DoubleCheck.provider(SwitchingProvider(this, 190))
      payPalSpNetworkService = DoubleCheck.provider(SwitchingProvider(this, 192))
      // payPalSpPaymentHandler (191) follows payPalSpNetworkService (192); ids from 193 to the end
      // then run in ascending order.
      payPalSpPaymentHandler = DoubleCheck.provider(SwitchingProvider(this, 191))
      thedexNavigator = DoubleCheck.provider(SwitchingProvider(this, 193))
      webPayNavigator = DoubleCheck.provider(SwitchingProvider(this, 194))
      userDynamicStatusNetworkService = DoubleCheck.provider(SwitchingProvider(this, 195))
      monthsCountDiscountsNetworkService = DoubleCheck.provider(SwitchingProvider(this, 196))
      verificationNetworkService = DoubleCheck.provider(SwitchingProvider(this, 197))
      kycDataStore = DoubleCheck.provider(SwitchingProvider(this, 198))
      subscriptionNetworkService = DoubleCheck.provider(SwitchingProvider(this, 199))
      supportFaqRepository = DoubleCheck.provider(SwitchingProvider(this, 200))
      getUserBalanceUseCase = DoubleCheck.provider(SwitchingProvider(this, 201))
      setUserBalanceUseCase = DoubleCheck.provider(SwitchingProvider(this, 202))
      // Id 203 is the highest in use and ends the sequence. After this line every provider field
      // of the component is set, though no object behind them has been built yet.
      getNotificationsCountUseCase = DoubleCheck.provider(SwitchingProvider(this, 203))
    }
  }
}
