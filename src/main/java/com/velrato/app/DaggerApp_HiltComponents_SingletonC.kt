/*
 * Holds the app-wide dependency container: a Builder whose nullable slots accept module instances,
 * and SingletonCImpl, a subclass of App_HiltComponents.SingletonC that keeps every module plus one
 * Provider per shared type, each handing out its object through get(). The Builder's slots start
 * as null, while SingletonCImpl's matching fields are lateinit and non-null, so every module and
 * Provider must be assigned before anything reads it. Consumers hold the Provider, not the
 * instance, so the object is fetched when get() is called. Reading a field only returns the
 * wrapper.
 */
package com.velrato.app

import android.content.SharedPreferences
import com.velrato.app.db.AppDatabase
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.domain.AuthTokenStatusManager
import com.velrato.core_network.domain.HeaderTokenProvider
import com.velrato.core_network.domain.IpLocationRepository
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature.adaptive_onboarding.AdaptiveOnboardingModule
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingNavigator
import com.velrato.feature.adaptive_onboarding.domain.AdaptiveOnboardingNetworkService
import com.velrato.feature.adaptive_onboarding.md_paywall.MdPaywallNavigator
import com.velrato.feature.adaptive_onboarding.no_match.NoMatchNavigator
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallNavigator
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferNavigator
import com.velrato.feature.second_phone.di.SecondPhoneModule
import com.velrato.feature.second_phone.domain.PhoneNumbersNetworkService
import com.velrato.feature.second_phone.ny_drops.domain.NyDropsPreferences
import com.velrato.feature.second_phone.ny_drops.presentation.NewYearDropSplashNavigator
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneListNavigator
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsSender
import com.velrato.feature_auth.domain.binance.BinanceSignInManager
import com.velrato.feature_auth.presentation.signin.SignInNavigator
import com.velrato.feature_auth.presentation.signup.SignUpNavigator
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsNavigator
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanSelectNavigator
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.IxviNixNavigator
import com.velrato.feature_countries_code.domain.CountrySelectionManager
import com.velrato.feature_coupons.presentation.CouponNavigator
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexNavigator
import com.velrato.feature_esim_setup.mobile_data.domain.ExpiredPlansTabTrackerUseCase
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainNavigator
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsNavigator
import com.velrato.feature_synevik.SyneVikManager
import com.velrato.feature_notifications.notification_permission.NotificationPermissionNavigator
import com.velrato.feature_notifications.presentation.NotificationsNavigator
import com.velrato.feature_onboarding.first_choice.FirstChoiceNavigator
import com.velrato.feature_onboarding.onboarding.OnboardingNavigator
import com.velrato.feature_onboarding.welcome.WelcomeNavigator
import com.velrato.feature_payment.domain.PayPalMdPaymentResultManager
import com.velrato.feature_payment.domain.PayPalMdSubscriptionPaymentResultManager
import com.velrato.feature_payment.domain.PayPalNetworkService
import com.velrato.feature_payment.domain.PayPalStatusPaymentManager
import com.velrato.feature_payment.domain.UnifiedPaymentManager
import com.velrato.feature_payment.payment_methods.domain.SelectedPaymentTypeManager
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
import com.velrato.feature_second_phone_call.calls.twilio.TwilioCallProvider
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialNavigator
import com.velrato.feature_second_phone_chats.common.domain.ChatsNetworkService
import com.velrato.feature_second_phone_chats.common.domain.ChatsRepository
import com.velrato.feature_second_phone_chats.common.domain.GetChatsUseCase
import com.velrato.feature_second_phone_chats.common.domain.SendMsgUseCase
import com.velrato.feature_second_phone_chats.details.domain.ChatMessagesNetworkService
import com.velrato.feature_second_phone_chats.details.domain.ChatMessagesRepository
import com.velrato.feature_second_phone_chats.details.domain.GetChatMessagesUseCase
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsNavigator
import com.velrato.feature_second_phone_chats.list.presentation.ChatListNavigator
import com.velrato.feature_second_phone_contacts.SpContactsModule
import com.velrato.feature_second_phone_contacts.domain.BlacklistNetworkService
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsNavigator
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListNavigator
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactNavigator
import com.velrato.feature_second_phone_history.presentation.SpHistoryNavigator
import com.velrato.feature_second_phone_unavailable_phone.presentation.SpUnavailableNavigator
import com.velrato.feature_security.di.SecurityModule
import com.velrato.feature_security.domain.SecuritySettingsRepository
import com.velrato.feature_security.presentation.SecurityNavigator
import com.velrato.feature_settings.presentation.SettingsNavigator
import com.velrato.feature_splash.domain.InitialDataStateManager
import com.velrato.feature_splash.presentation.SplashNavigator
import com.velrato.feature_support.SupportModule
import com.velrato.feature_support.presentation.SupportNavigator
import com.velrato.feature_top_up_balance.TopUpBalanceModule
import com.velrato.feature_top_up_balance.TopUpBalanceNavigator
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseNavigator
import com.velrato.feature_user_checkout.domain.UserCheckoutManager
import com.velrato.feature_user_checkout.presentation.UserCheckoutNavigator
import com.velrato.feature_verification.verification_end.VerificationEndNavigator
import com.velrato.feature_verification.verification_process.VerificationProcessNavigator
import com.velrato.feature_verification.verification_start.StartVerificationNavigator
import com.velrato.navigation.PaymentsNavigator
import com.velrato.rep.numbers.sp_offers.domain.SecondPhoneOffersNetworkService
import com.velrato.rep_billing.domain.BillingManager
import com.velrato.rep_billing.domain.InAppsNetworkService
import com.velrato.rep_billing.domain.InAppsRepository
import com.velrato.rep_billing.domain.RequestInAppsUseCase
import com.velrato.rep_coupons.domain.CouponsNetworkService
import com.velrato.rep_coupons.domain.CouponsRepository
import com.velrato.rep_lock.domain.GetLockStateUseCase
import com.velrato.rep_lock.domain.LockStateRepository
import com.velrato.rep_lock.domain.SetLockStateUseCase
import com.velrato.rep_notifications.domain.NotificationsRepository
import com.velrato.rep_plans.BundlesRepositoryModule
import com.velrato.rep_plans.domain.BundleCountriesRepository
import com.velrato.rep_plans.domain.BundlesNetworkService
import com.velrato.rep_plans.domain.BundlesRepository
import com.velrato.rep_profile.data.ProfilesDao
import com.velrato.rep_profile.data.ProfilesNamesDao
import com.velrato.rep_profile.domain.ProfilesNamesRepository
import com.velrato.rep_profile.domain.ProfilesNamesUpdater
import com.velrato.rep_profile.domain.ProfilesPersistentCache
import com.velrato.rep_profile.domain.SyncOfflineProfileNamesUseCase
import com.velrato.rep_profile.domain.UserProfilesNetworkService
import com.velrato.rep_profile.domain.UserProfilesRepository
import com.velrato.rep_profile.domain.special_offer.GetSpecialOffersUseCase
import com.velrato.rep_profile.domain.special_offer.SpecialOfferNetworkService
import com.velrato.rep_profile.domain.special_offer.SpecialOffersRepository
import com.velrato.rep_profile.domain.special_offer.TriggerSpecialOfferShowUseCase
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.velrato.rep_remote_config.domain.RemoteConfigRepo
import com.velrato.rep_second_phone.data.SecondPhoneDao
import com.velrato.rep_second_phone.data.SecondPhoneNamesDao
import com.velrato.rep_second_phone.domain.ChangeSpTitleNetworkService
import com.velrato.rep_second_phone.domain.GetStatusSPMultipleNumbersNetworkService
import com.velrato.rep_second_phone.domain.SecondPhoneNamesRepository
import com.velrato.rep_second_phone.domain.SecondPhoneNamesUpdater
import com.velrato.rep_second_phone.domain.SecondPhoneNotificationsNetworkService
import com.velrato.rep_second_phone.domain.SecondPhonesRepository
import com.velrato.rep_second_phone.domain.SpPaginationStateStorage
import com.velrato.rep_second_phone.domain.SpPersistentCache
import com.velrato.rep_second_phone.domain.SyncOfflinePhoneNamesUseCase
import com.velrato.rep_second_phone.domain.UserPhoneNumbersNetworkService
import com.velrato.rep_second_phone_contacts.data.SPContactsDao
import com.velrato.rep_second_phone_contacts.domain.ContactsRepository
import com.velrato.rep_second_phone_countries.domain.PhoneCountriesNetworkService
import com.velrato.rep_second_phone_countries.domain.PhoneCountriesRepository
import com.velrato.rep_user.UserDao
import com.velrato.rep_user.domain.AppSessionControlUseCase
import com.velrato.rep_user.domain.CallAccessTokenNetworkService
import com.velrato.rep_user.domain.CallAccessTokensRepository
import com.velrato.rep_user.domain.CallManagersList
import com.velrato.rep_user.domain.GetCallAccessTokensUseCase
import com.velrato.rep_user.domain.GetUserCoinsBalanceUseCase
import com.velrato.rep_user.domain.GetUserDataUseCase
import com.velrato.rep_user.domain.GetUserStatusUseCase
import com.velrato.rep_user.domain.PreferencesRepository
import com.velrato.rep_user.domain.PushMessagingRepository
import com.velrato.rep_user.domain.SetUserCoinsBalanceUseCase
import com.velrato.rep_user.domain.SyncOfflineNamesNetworkService
import com.velrato.rep_user.domain.SyncOfflineNamesUseCase
import com.velrato.rep_user.domain.TempUserNetworkService
import com.velrato.rep_user.domain.TempUserRepository
import com.velrato.rep_user.domain.UserCheckoutRepository
import com.velrato.rep_user.domain.UserDynamicStatusRepository
import com.velrato.rep_user.domain.UserNetworkService
import com.velrato.rep_user.domain.UserPersistentCache
import com.velrato.rep_user.domain.UserRepository
import com.velrato.widget.user_header.presentation.UserHeaderNavigator
import com.google.gson.Gson
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DaggerGenerated
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The outer class has no state of its own and only scopes two nested classes. They are declared
 * without inner, so neither Builder nor SingletonCImpl keeps a reference to an outer instance, and
 * each can be created on its own.
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
  /**
   * Public mutable slots for module objects with no checks, copying or validation. A slot that is
   * never set stays null, and setting a slot twice keeps only the last value, because plain var
   * properties simply overwrite.
   */
  class Builder {

    /**
     * ApplicationContextModule is Hilt's module through which the application Context is exposed.
     * Its slot here is nullable like every other Builder slot.
     */
    var applicationContextModule: ApplicationContextModule? = null

    /**
     * Each module slot matches, one-to-one by name and type, a lateinit module field in
     * SingletonCImpl. Builder offers no default for a null slot, so a module that is never
     * supplied here stays null as far as this class is concerned.
     */
    var adaptiveOnboardingModule: AdaptiveOnboardingModule? = null

    var bundlesRepositoryModule: BundlesRepositoryModule? = null

    var spContactsModule: SpContactsModule? = null

    var securityModule: SecurityModule? = null

    /**
     * secondPhoneModule and spContactsModule come from different feature packages, so they are
     * independent types and one cannot fill the other's slot.
     */
    var secondPhoneModule: SecondPhoneModule? = null

    var topUpBalanceModule: TopUpBalanceModule? = null

    /**
     * Last module slot. Adding a module means adding both a nullable slot here and a lateinit
     * field with the same name in SingletonCImpl, so the pairing stays readable.
     */
    var supportModule: SupportModule? = null
  }

  /**
   * Pure state with no methods. Whatever behaviour the container has comes entirely from the
   * Provider objects stored in these fields, and no field has an initializer, so a freshly
   * constructed instance holds nothing usable until every lateinit field is assigned.
   */
  class SingletonCImpl : App_HiltComponents.SingletonC() {
    /**
     * self is set to this during construction, so it is never null and always refers to the same
     * object. Anything holding self sees exactly the same fields as code holding this.
     */
    val self: SingletonCImpl = this

    /**
     * Unlike the Builder slot, this field has a non-null type. A module that was never stored
     * shows up as UninitializedPropertyAccessException on first read, not as a null passed along
     * and failing later.
     */
    lateinit var applicationContextModule: ApplicationContextModule

    lateinit var adaptiveOnboardingModule: AdaptiveOnboardingModule

    lateinit var bundlesRepositoryModule: BundlesRepositoryModule

    lateinit var spContactsModule: SpContactsModule

    /**
     * securityModule sits beside securedSharedPreferencesProvider and the lock-state fields below,
     * but the field types alone do not tie them together.
     */
    lateinit var securityModule: SecurityModule

    lateinit var secondPhoneModule: SecondPhoneModule

    lateinit var topUpBalanceModule: TopUpBalanceModule

    /**
     * Last module field. The fields that follow each wrap one dependency type in a Provider rather
     * than holding a module.
     */
    lateinit var supportModule: SupportModule

    /**
     * Two fields share the type Provider<SharedPreferences>: this one and
     * securedSharedPreferencesProvider further down. The compiler cannot tell them apart, so
     * wiring one where the other belongs still compiles. Go by the field name.
     */
    lateinit var sharedPreferencesProvider: Provider<SharedPreferences>

    /**
     * The name doubles up because both the wrapper and the wrapped type end in Provider. get()
     * returns a HeaderTokenProvider object, not a header value.
     */
    lateinit var headerTokenProvider: Provider<HeaderTokenProvider>

    /**
     * A CoroutineScope cancels the coroutines launched in it only when the Job in its context is
     * cancelled. How long launched work lives depends on that Job, not on who called get().
     */
    lateinit var coroutineScope: Provider<CoroutineScope>

    lateinit var tempUserRepository: Provider<TempUserRepository>

    lateinit var userDynamicStatusRepository: Provider<UserDynamicStatusRepository>

    /**
     * AppDatabase is imported from this app's own db package. The DAO fields in this class
     * (userDao, profilesDao, profilesNamesDao, spContactsDao, secondPhoneDao, secondPhoneNamesDao)
     * take their types from the rep packages instead.
     */
    lateinit var appDatabase: Provider<AppDatabase>

    lateinit var userDao: Provider<UserDao>

    lateinit var userPersistentCache: Provider<UserPersistentCache>

    /**
     * UserRepository is separate from TempUserRepository and UserDynamicStatusRepository above.
     * All three are distinct types, so a consumer asking for one cannot receive another.
     */
    lateinit var userRepository: Provider<UserRepository>

    lateinit var preferencesRepository: Provider<PreferencesRepository>

    lateinit var callAccessTokensRepository: Provider<CallAccessTokensRepository>

    lateinit var pushMessagingRepository: Provider<PushMessagingRepository>

    lateinit var twilioCallManager: Provider<TwilioCallManager>

    lateinit var meldarexCallManager: Provider<MeldarexCallManager>

    /**
     * The type is a single CallManagersList, so get() yields one object rather than the two
     * manager fields just above. Those fields stay available individually alongside it.
     */
    lateinit var callManagersList: Provider<CallManagersList>

    lateinit var gson: Provider<Gson>

    /**
     * An okhttp3.Interceptor sees every request and response of a client it is installed on and
     * may rewrite or short-circuit them. Only one Interceptor is held here.
     */
    lateinit var interceptor: Provider<Interceptor>

    lateinit var authTokenStatusManager: Provider<AuthTokenStatusManager>

    /**
     * OkHttp asks an okhttp3.Authenticator for a retry request when a response demands
     * authentication (HTTP 401). If the Authenticator returns null, OkHttp stops retrying and
     * delivers the 401 response to the caller.
     */
    lateinit var authenticator: Provider<Authenticator>

    /**
     * The field type does not say whether get() returns the same OkHttpClient every time. Each
     * OkHttp client owns its own connection pool and dispatcher, so that choice affects how many
     * sockets and threads exist.
     */
    lateinit var okHttpClient: Provider<OkHttpClient>

    /**
     * EsimApiService comes from core_network, the same package as HeaderTokenProvider,
     * AuthTokenStatusManager and IpLocationRepository.
     */
    lateinit var esimApiService: Provider<EsimApiService>

    lateinit var billingManager: Provider<BillingManager>

    lateinit var resourceProvider: Provider<ResourceProvider>

    lateinit var syneVikManager: Provider<SyneVikManager>

    lateinit var remoteConfigRepo: Provider<RemoteConfigRepo>

    /**
     * This Provider yields an array, so one get() returns every AnalyticsSender at once. Kotlin
     * arrays are mutable: a consumer that writes into the returned array changes it for any other
     * holder of that same array object.
     */
    lateinit var analyticsSenders: Provider<Array<AnalyticsSender>>

    lateinit var appSessionControlUseCase: Provider<AppSessionControlUseCase>

    lateinit var inAppsRepository: Provider<InAppsRepository>

    lateinit var profilesDao: Provider<ProfilesDao>

    /**
     * The profile cache, DAOs, names repository and names updater are five separate fields.
     * Replacing one does not replace the others.
     */
    lateinit var profilesPersistentCache: Provider<ProfilesPersistentCache>

    lateinit var profilesNamesDao: Provider<ProfilesNamesDao>

    lateinit var profilesNamesRepository: Provider<ProfilesNamesRepository>

    lateinit var profilesNamesUpdater: Provider<ProfilesNamesUpdater>

    lateinit var userProfilesRepository: Provider<UserProfilesRepository>

    lateinit var esimRemoteConfigRepo: Provider<EsimRemoteConfigRepo>

    lateinit var analyticsManager: Provider<AnalyticsManager>

    lateinit var getUserDataUseCase: Provider<GetUserDataUseCase>

    /**
     * meldarexCallProvider and twilioCallProvider, further down, are separate from the
     * twilioCallManager and meldarexCallManager fields above. Call providers and call managers are
     * distinct types, each with its own field.
     */
    lateinit var meldarexCallProvider: Provider<MeldarexCallProvider>

    lateinit var callAccessTokenNetworkService: Provider<CallAccessTokenNetworkService>

    /**
     * GetCallAccessTokensUseCase is held apart from CallAccessTokensRepository and
     * CallAccessTokenNetworkService. All three come from rep_user.domain but have their own
     * Provider fields.
     */
    lateinit var getCallAccessTokensUseCase: Provider<GetCallAccessTokensUseCase>

    /**
     * From here through newYearDropSplashNavigator, every field wraps a Navigator type from a
     * different screen package. Because the types differ, a screen handed the wrong navigator
     * fails to compile.
     */
    lateinit var splashNavigator: Provider<SplashNavigator>

    lateinit var signInNavigator: Provider<SignInNavigator>

    lateinit var signUpNavigator: Provider<SignUpNavigator>

    lateinit var secondPhoneListNavigator: Provider<SecondPhoneListNavigator>

    lateinit var norteRelNavigator: Provider<NorteRelNavigator>

    lateinit var secondPhoneNumbersNavigator: Provider<SecondPhoneNumbersNavigator>

    lateinit var secondPhoneStatesNavigator: Provider<SecondPhoneStatesNavigator>

    /**
     * SpDetailsNavigator and SpPurchaseNavigator, further down, share the package
     * sp_phone_details.presentation but are distinct types with separate fields.
     */
    lateinit var spDetailsNavigator: Provider<SpDetailsNavigator>

    lateinit var mobileDataMainNavigator: Provider<MobileDataMainNavigator>

    lateinit var planSelectNavigator: Provider<PlanSelectNavigator>

    lateinit var planDetailsNavigator: Provider<PlanDetailsNavigator>

    lateinit var zalviMexNavigator: Provider<ZalviMexNavigator>

    lateinit var settingsNavigator: Provider<SettingsNavigator>

    lateinit var spHistoryNavigator: Provider<SpHistoryNavigator>

    lateinit var spHomeScreenNavigator: Provider<SpHomeScreenNavigator>

    lateinit var contactDetailsNavigator: Provider<ContactDetailsNavigator>

    lateinit var editContactNavigator: Provider<EditContactNavigator>

    lateinit var contactsListNavigator: Provider<ContactsListNavigator>

    lateinit var chatListNavigator: Provider<ChatListNavigator>

    lateinit var onboardingNavigator: Provider<OnboardingNavigator>

    lateinit var firstChoiceNavigator: Provider<FirstChoiceNavigator>

    lateinit var welcomeNavigator: Provider<WelcomeNavigator>

    /**
     * TopUpBalanceNavigator lives in the same package as TopUpBalanceModule, which has its own
     * module field above.
     */
    lateinit var topUpBalanceNavigator: Provider<TopUpBalanceNavigator>

    lateinit var phoneDialNavigator: Provider<PhoneDialNavigator>

    lateinit var chatDetailsNavigator: Provider<ChatDetailsNavigator>

    lateinit var notificationsNavigator: Provider<NotificationsNavigator>

    lateinit var supportNavigator: Provider<SupportNavigator>

    lateinit var securityNavigator: Provider<SecurityNavigator>

    lateinit var userHeaderNavigator: Provider<UserHeaderNavigator>

    lateinit var spSettingsNavigator: Provider<SpSettingsNavigator>

    lateinit var spPricesNavigator: Provider<SpPricesNavigator>

    lateinit var unauthorizedPurchaseNavigator: Provider<UnauthorizedPurchaseNavigator>

    /**
     * PaymentsNavigator is imported from the shared navigation package rather than from a feature
     * package like its neighbours.
     */
    lateinit var paymentsNavigator: Provider<PaymentsNavigator>

    lateinit var spUnavailableNavigator: Provider<SpUnavailableNavigator>

    lateinit var couponNavigator: Provider<CouponNavigator>

    lateinit var userCheckoutNavigator: Provider<UserCheckoutNavigator>

    lateinit var spPlatformsNavigator: Provider<SpPlatformsNavigator>

    lateinit var spNumberInfoNavigator: Provider<SpNumberInfoNavigator>

    lateinit var spPurchaseNavigator: Provider<SpPurchaseNavigator>

    lateinit var spNumbersByPlatformNavigator: Provider<SpNumbersByPlatformNavigator>

    lateinit var spCountriesForPlatformNavigator: Provider<SpCountriesForPlatformNavigator>

    /**
     * The three verification navigators (start, process, end) come from three packages under
     * feature_verification and are independent fields.
     */
    lateinit var startVerificationNavigator: Provider<StartVerificationNavigator>

    lateinit var verificationProcessNavigator: Provider<VerificationProcessNavigator>

    lateinit var verificationEndNavigator: Provider<VerificationEndNavigator>

    lateinit var ixviNixNavigator: Provider<IxviNixNavigator>

    lateinit var planSettingsNavigator: Provider<PlanSettingsNavigator>

    /**
     * The four navigators from adaptiveOnboardingNavigator to noMatchNavigator all live under
     * feature.adaptive_onboarding, the package that also supplies AdaptiveOnboardingModule.
     */
    lateinit var adaptiveOnboardingNavigator: Provider<AdaptiveOnboardingNavigator>

    lateinit var phonePaywallNavigator: Provider<PhonePaywallNavigator>

    lateinit var mdPaywallNavigator: Provider<MdPaywallNavigator>

    lateinit var noMatchNavigator: Provider<NoMatchNavigator>

    lateinit var notificationPermissionNavigator: Provider<NotificationPermissionNavigator>

    lateinit var availableNumbersOfferNavigator: Provider<AvailableNumbersOfferNavigator>

    /**
     * Last navigator field. The remaining fields wrap repositories, network services, DAOs and use
     * cases.
     */
    lateinit var newYearDropSplashNavigator: Provider<NewYearDropSplashNavigator>

    /**
     * PhoneCountriesRepository and PhoneCountriesNetworkService come from
     * rep_second_phone_countries and are unrelated types to BundleCountriesRepository in
     * rep_plans.
     */
    lateinit var phoneCountriesRepository: Provider<PhoneCountriesRepository>

    lateinit var phoneCountriesNetworkService: Provider<PhoneCountriesNetworkService>

    lateinit var bundleCountriesRepository: Provider<BundleCountriesRepository>

    lateinit var adaptiveOnboardingNetworkService: Provider<AdaptiveOnboardingNetworkService>

    lateinit var bundlesNetworkService: Provider<BundlesNetworkService>

    /**
     * BundlesRepository, BundlesNetworkService and BundleCountriesRepository share the rep_plans
     * package with BundlesRepositoryModule but each has its own Provider.
     */
    lateinit var bundlesRepository: Provider<BundlesRepository>

    lateinit var getUserStatusUseCase: Provider<GetUserStatusUseCase>

    lateinit var spContactsDao: Provider<SPContactsDao>

    lateinit var contactsRepository: Provider<ContactsRepository>

    lateinit var secondPhoneOffersNetworkService: Provider<SecondPhoneOffersNetworkService>

    lateinit var blacklistNetworkService: Provider<BlacklistNetworkService>

    /**
     * Reading and writing the coins balance are split into GetUserCoinsBalanceUseCase here and
     * SetUserCoinsBalanceUseCase further down, each in its own field.
     */
    lateinit var getUserCoinsBalanceUseCase: Provider<GetUserCoinsBalanceUseCase>

    lateinit var secondPhoneDao: Provider<SecondPhoneDao>

    lateinit var spPersistentCache: Provider<SpPersistentCache>

    lateinit var secondPhoneNamesDao: Provider<SecondPhoneNamesDao>

    lateinit var secondPhoneNamesRepository: Provider<SecondPhoneNamesRepository>

    lateinit var secondPhoneNamesUpdater: Provider<SecondPhoneNamesUpdater>

    /**
     * SpPaginationStateStorage is its own type in rep_second_phone.domain, separate from
     * SpPersistentCache and the second-phone DAOs.
     */
    lateinit var spPaginationStateStorage: Provider<SpPaginationStateStorage>

    lateinit var secondPhonesRepository: Provider<SecondPhonesRepository>

    lateinit var userPhoneNumbersNetworkService: Provider<UserPhoneNumbersNetworkService>

    lateinit var twilioCallProvider: Provider<TwilioCallProvider>

    lateinit var userProfilesNetworkService: Provider<UserProfilesNetworkService>

    lateinit var changeSpTitleNetworkService: Provider<ChangeSpTitleNetworkService>

    lateinit var chatMessagesNetworkService: Provider<ChatMessagesNetworkService>

    lateinit var chatMessagesRepository: Provider<ChatMessagesRepository>

    /**
     * The chat-details chain (network service, repository, GetChatMessagesUseCase) and the
     * chat-list chain below (network service, repository, SendMsgUseCase, GetChatsUseCase) come
     * from different packages and do not share fields.
     */
    lateinit var getChatMessagesUseCase: Provider<GetChatMessagesUseCase>

    lateinit var chatsNetworkService: Provider<ChatsNetworkService>

    lateinit var chatsRepository: Provider<ChatsRepository>

    lateinit var sendMsgUseCase: Provider<SendMsgUseCase>

    lateinit var getChatsUseCase: Provider<GetChatsUseCase>

    lateinit var countrySelectionManager: Provider<CountrySelectionManager>

    lateinit var couponsNetworkService: Provider<CouponsNetworkService>

    lateinit var couponsRepository: Provider<CouponsRepository>

    lateinit var setUserCoinsBalanceUseCase: Provider<SetUserCoinsBalanceUseCase>

    lateinit var tempUserNetworkService: Provider<TempUserNetworkService>

    lateinit var userNetworkService: Provider<UserNetworkService>

    /**
     * This field has the same type as sharedPreferencesProvider, so only the name separates the
     * two. Passing this one where the other is expected, or the reverse, compiles without
     * complaint.
     */
    lateinit var securedSharedPreferencesProvider: Provider<SharedPreferences>

    lateinit var securitySettingsRepository: Provider<SecuritySettingsRepository>

    lateinit var lockStateRepository: Provider<LockStateRepository>

    /**
     * GetLockStateUseCase and SetLockStateUseCase, further down, both come from rep_lock.domain
     * with LockStateRepository. Reading and setting lock state are separate fields.
     */
    lateinit var getLockStateUseCase: Provider<GetLockStateUseCase>

    lateinit var phoneNumbersNetworkService: Provider<PhoneNumbersNetworkService>

    lateinit var initialDataStateManager: Provider<InitialDataStateManager>

    lateinit var setLockStateUseCase: Provider<SetLockStateUseCase>

    lateinit var binanceSignInManager: Provider<BinanceSignInManager>

    /**
     * Four payment-result and status types sit in feature_payment.domain:
     * PayPalStatusPaymentManager, PayPalMdPaymentResultManager,
     * PayPalMdSubscriptionPaymentResultManager and UnifiedPaymentManager. Each has its own field,
     * and PayPalNetworkService is held separately.
     */
    lateinit var payPalStatusPaymentManager: Provider<PayPalStatusPaymentManager>

    lateinit var payPalNetworkService: Provider<PayPalNetworkService>

    lateinit var payPalMdPaymentResultManager: Provider<PayPalMdPaymentResultManager>

    lateinit var payPalMdSubscriptionPaymentResultManager: Provider<PayPalMdSubscriptionPaymentResultManager>

    lateinit var specialOfferNetworkService: Provider<SpecialOfferNetworkService>

    lateinit var specialOffersRepository: Provider<SpecialOffersRepository>

    lateinit var selectedPaymentTypeManager: Provider<SelectedPaymentTypeManager>

    /**
     * GetSpecialOffersUseCase and TriggerSpecialOfferShowUseCase both come from
     * rep_profile.domain.special_offer, alongside SpecialOffersRepository and
     * SpecialOfferNetworkService above.
     */
    lateinit var getSpecialOffersUseCase: Provider<GetSpecialOffersUseCase>

    lateinit var triggerSpecialOfferShowUseCase: Provider<TriggerSpecialOfferShowUseCase>

    lateinit var userCheckoutRepository: Provider<UserCheckoutRepository>

    lateinit var expiredPlansTabTrackerUseCase: Provider<ExpiredPlansTabTrackerUseCase>

    /**
     * NyDropsPreferences comes from second_phone.ny_drops.domain, a different package from
     * rep_user's PreferencesRepository.
     */
    lateinit var nyDropsPreferences: Provider<NyDropsPreferences>

    lateinit var ipLocationRepository: Provider<IpLocationRepository>

    lateinit var unifiedPaymentManager: Provider<UnifiedPaymentManager>

    /**
     * UserCheckoutManager is in feature_user_checkout.domain, while UserCheckoutRepository above
     * is in rep_user.domain. The two are distinct fields.
     */
    lateinit var userCheckoutManager: Provider<UserCheckoutManager>

    lateinit var secondPhoneNotificationsNetworkService: Provider<SecondPhoneNotificationsNetworkService>

    lateinit var notificationsRepository: Provider<NotificationsRepository>

    lateinit var inAppsNetworkService: Provider<InAppsNetworkService>

    lateinit var requestInAppsUseCase: Provider<RequestInAppsUseCase>

    /**
     * The offline-name sync is split across three use cases from three packages: phone names from
     * rep_second_phone, profile names from rep_profile, and SyncOfflineNamesUseCase, with its
     * network service, from rep_user. Each must be assigned on its own.
     */
    lateinit var syncOfflinePhoneNamesUseCase: Provider<SyncOfflinePhoneNamesUseCase>

    lateinit var syncOfflineNamesNetworkService: Provider<SyncOfflineNamesNetworkService>

    lateinit var syncOfflineProfileNamesUseCase: Provider<SyncOfflineProfileNamesUseCase>

    lateinit var syncOfflineNamesUseCase: Provider<SyncOfflineNamesUseCase>

    /**
     * Last Provider field. A new dependency added here needs its own lateinit field, and like
     * every other field it must be assigned before its first read.
     */
    lateinit var getStatusSPMultipleNumbersNetworkService: Provider<GetStatusSPMultipleNumbersNetworkService>
  }
}
