/*
 * Builds Hilt view models and the use cases behind them on request. ViewModelCImpl holds the
 * singleton component, three modules and a set of lateinit Provider fields. Its nested
 * SwitchingProvider turns one integer id into one constructed object. get() splits the id by
 * hundreds: ids 0–99 go to getForIdsBelowHundred(), and ids 100–145 are handled by a single when.
 * Constructor arguments come from singletonCImpl providers, from ViewModelCImpl's Provider fields
 * and create...() methods, and from use cases built inline. Nothing here caches a result, and any
 * Provider field a case reads must be assigned before that id is resolved.
 */
package com.velrato.app

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferViewModel
import com.velrato.feature.second_phone.supported_platforms.presentation.SupportedPlatformsViewModel
import com.velrato.feature_auth.presentation.signin.SignInViewModel
import com.velrato.feature_auth.presentation.signup.SignUpViewModel
import com.velrato.feature_buy_mobile_data.amount_picker.presentation.AmountPikerViewModel
import com.velrato.feature_buy_mobile_data.domain.GetQuavaVoUseCase
import com.velrato.feature_buy_mobile_data.domain.GetRegionsPlansUseCase
import com.velrato.feature_buy_mobile_data.domain.GetRegionsUseCase
import com.velrato.feature_buy_mobile_data.global_plans.ElleDorViewModel
import com.velrato.feature_buy_mobile_data.plan_details.domain.SubscribeBundlePaymentManager
import com.velrato.feature_buy_mobile_data.plan_type_region.RegionsViewModel
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanTypeSelectViewModel
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.IxviNixViewModel
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeViewModel
import com.velrato.feature_countries_code.presentation.CountryCodeViewModel
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsViewModel
import com.velrato.feature_notifications.domain.NotificationsNetworkService
import com.velrato.feature_notifications.notification_permission.NotificationPermissionViewModel
import com.velrato.feature_onboarding.welcome.WelcomeViewModel
import com.velrato.feature_payment.presentation.md_checkout.details_all.MdCheckoutAllViewModel
import com.velrato.feature_payment.presentation.md_checkout.details_default.MdCheckoutDefaultViewModel
import com.velrato.feature_payment.web_view.presentation.WebViewViewModel
import com.velrato.feature_second_phone.settings.domain.ChangeSPAutoRenewUseCase
import com.velrato.feature_second_phone.settings.domain.SPAutoRenewNetworkService
import com.velrato.feature_second_phone.settings.presentation.SPSettingsViewModel
import com.velrato.feature_second_phone.sp_choose_by.presentation.SpChooseByViewModel
import com.velrato.feature_second_phone.sp_countries.presentation.NorteRelViewModel
import com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesViewModel
import com.velrato.feature_second_phone.sp_home_screen.SpHomeScreenViewModel
import com.velrato.feature_second_phone.sp_number_info.domain.GetPlatformsForNumberUseCase
import com.velrato.feature_second_phone.sp_number_info.presentation.SpNumberInfoViewModel
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformViewModel
import com.velrato.feature_second_phone.sp_phone_details.domain.BuySPMultipleNumbersUseCase
import com.velrato.feature_second_phone.sp_phone_details.domain.BuySPNumberUseCase
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsViewModel
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpPurchaseViewModel
import com.velrato.feature_second_phone.sp_platform_countries.domain.FetchPhoneCountriesForPlatformUseCase
import com.velrato.feature_second_phone.sp_platform_countries.domain.GetPhoneCountriesByPlatformUseCase
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformViewModel
import com.velrato.feature_second_phone.sp_platforms.domain.FetchPlatformsUseCase
import com.velrato.feature_second_phone.sp_platforms.domain.GetPlatformsUseCase
import com.velrato.feature_second_phone.sp_platforms.presentation.SpPlatformsViewModel
import com.velrato.feature_second_phone.sp_prices.presentation.SpPricesViewModel
import com.velrato.feature_second_phone_chats.ChatsViewModelModule
import com.velrato.feature_second_phone_chats.common.domain.DeleteChatUseCase
import com.velrato.feature_second_phone_chats.details.domain.DeleteMessageUseCase
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsViewModel
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.common.ContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchViewModel
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListViewModel
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel
import com.velrato.feature_second_phone_header.HeaderPhoneViewModel
import com.velrato.feature_second_phone_history.presentation.SpHistoryViewModel
import com.velrato.feature_second_phone_unavailable_phone.presentation.SpUnavailableViewModel
import com.velrato.feature_settings.presentation.SettingsViewModel
import com.velrato.feature_splash.data.ServerStatusNetworkServiceImpl
import com.velrato.feature_splash.domain.GetServerStatusUseCase
import com.velrato.feature_splash.domain.LoadInitialDataUseCase
import com.velrato.feature_splash.domain.ServerStatusNetworkService
import com.velrato.feature_splash.presentation.SplashViewModel
import com.velrato.feature_subscription.domain.CancelSubscriptionUseCase
import com.velrato.feature_subscription.presentation.manage_subscription.ManageSubscriptionViewModel
import com.velrato.feature_subscription.presentation.subscription_details.SubscriptionDetailsViewModel
import com.velrato.feature_support.domain.GetSupportInfoUseCase
import com.velrato.feature_support.presentation.SupportViewModel
import com.velrato.feature_supported_countries.presentation.SupportedCountriesViewModel
import com.velrato.feature_top_up_balance.TopUpAmountViewModel
import com.velrato.feature_top_up_balance.TopUpBalanceVmModule
import com.velrato.feature_top_up_balance.TopUpCommonViewModel
import com.velrato.feature_top_up_balance.TopUpInAppViewModel
import com.velrato.feature_top_up_balance.TopUpSubscriptionsViewModel
import com.velrato.feature_top_up_balance.domain.GetMixedInAppsUseCase
import com.velrato.feature_top_up_balance.domain.GetMixedProductsUseCase
import com.velrato.feature_top_up_balance.domain.PaymentManager
import com.velrato.feature_top_up_balance.domain.ThedexTopUpUseCase
import com.velrato.feature_top_up_balance.domain.TopUpPaymentUseCase
import com.velrato.feature_top_up_balance.domain.WebpayTopUpUseCase
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseViewModel
import com.velrato.feature_user_checkout.presentation.UserCheckoutViewModel
import com.velrato.feature_user_status.presentation.UserStatusProgressViewModel
import com.velrato.feature_verification.domain.CreateAddressUseCase
import com.velrato.feature_verification.domain.CreateEndUserUseCase
import com.velrato.feature_verification.domain.CreateSupportingDocumentsUseCase
import com.velrato.feature_verification.domain.FetchKycRequirementsUseCase
import com.velrato.feature_verification.domain.InitiateKycVerifyUseCase
import com.velrato.feature_verification.verification_end.VerificationEndViewModel
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressViewModel
import com.velrato.feature_verification.verification_process.create_user.VerificationCreateUserViewModel
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel
import com.velrato.feature_verification.verification_start.StartVerificationViewModel
import com.velrato.rep_billing.domain.RestorePurchasesUseCase
import com.velrato.rep_coupons.domain.GetActiveSpCouponUseCase
import com.velrato.rep_plans.domain.LoadCountriesUseCase
import com.velrato.rep_plans.domain.LoadGlobalBundlesUseCase
import com.velrato.rep_plans.domain.LoadPlansUseCase
import com.velrato.rep_plans.domain.LoadRegionsUseCase
import com.velrato.rep_profile.domain.ChangeProfileNameUseCase
import com.velrato.rep_profile.domain.GetProfileNameUseCase
import com.velrato.rep_second_phone.data.BinanceSpNetworkServiceImpl
import com.velrato.rep_second_phone.data.ThedexSpNetworkServiceImpl
import com.velrato.rep_second_phone.data.WebpaySpNetworkServiceImpl
import com.velrato.rep_second_phone.domain.FetchMonthsCountDiscountsUseCase
import com.velrato.rep_second_phone.domain.GetMonthsCountSpDiscountsUseCase
import com.velrato.rep_second_phone.domain.GetSPMultipleNumbersBuyingStatusUseCase
import com.velrato.rep_second_phone.domain.GetSPPricesUseCase
import com.velrato.rep_second_phone.domain.GetSecondPhoneNameUseCase
import com.velrato.rep_second_phone.domain.GetVerificationNumbersUseCase
import com.velrato.rep_second_phone.domain.SPPricesNetworkService
import com.velrato.rep_second_phone.domain.SecondPhoneNotificationsToggleUseCase
import com.velrato.rep_second_phone.domain.ThedexSpNetworkService
import com.velrato.rep_second_phone.domain.WebpaySpNetworkService
import com.velrato.rep_second_phone_contacts.domain.GetContactsUseCase
import com.velrato.rep_second_phone_contacts.domain.SaveAppContactUseCase
import com.velrato.rep_user.TempUserAuthorizationVMHelper
import com.velrato.rep_user.UserVMModule
import com.velrato.rep_user.domain.ChangeSpGlobalMuteToggleUseCase
import com.velrato.rep_user.domain.ClearTempUserDataUseCase
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import com.velrato.rep_user.domain.FetchUserDynamicStatusesUseCase
import com.velrato.rep_user.domain.GetOnboardingStatusUseCase
import com.velrato.rep_user.domain.GetTempUserPurchaseUseCase
import com.velrato.rep_user.domain.SetTempUserPurchaseUseCase
import com.velrato.rep_user.domain.SetUserCheckoutDataUseCase
import com.velrato.widget.user_header.presentation.UserHeaderViewModel
import com.velrato.widget_header.dialog.HeaderDialogViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Provider

// Dagger-generated singleton component: the view-model component nested in it and the
// switch-based provider that builds each view model from the singleton's bindings.
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
    /**
     * Subclass of App_HiltComponents.ViewModelC that keeps the singleton component and three
     * modules passed at construction. In the switch below, every read through this object goes to
     * one of three places: its Provider fields, its create...() methods, or its own singletonCImpl
     * reference. SwitchingProvider receives both this object and a singletonCImpl, and the cases
     * read from either one, so a dependency moved between components has to be reached through the
     * matching reference.
     */
    class ViewModelCImpl(
        val singletonCImpl: SingletonCImpl,
        val userVmModule: UserVMModule,
        val chatsViewModelModule: ChatsViewModelModule,
        val topUpBalanceVmModule: TopUpBalanceVmModule
    ) : App_HiltComponents.ViewModelC() {
        /**
         * Every lateinit Provider field here starts unassigned. Kotlin throws
         * UninitializedPropertyAccessException if a SwitchingProvider case reads one before it is
         * set. For example, resolving id 108 reads getContactsUseCase, so that field has to be set
         * before a SpHistoryViewModel can be built.
         */
        lateinit var signInViewModel: Provider<SignInViewModel>

        lateinit var signUpViewModel: Provider<SignUpViewModel>

        lateinit var spHomeScreenViewModel: Provider<SpHomeScreenViewModel>

        lateinit var supportedCountriesViewModel:
                Provider<SupportedCountriesViewModel>

        /**
         * Case 130 hands the object from this provider to TopUpAmountViewModel. Case 131 shows
         * that a GetMixedInAppsUseCase is assembled from inAppsRepository and requestInAppsUseCase
         * on the singleton.
         */
        lateinit var getMixedInAppsUseCase: Provider<GetMixedInAppsUseCase>

        lateinit var topUpAmountViewModel: Provider<TopUpAmountViewModel>

        lateinit var verificationCreateAddressViewModel:
                Provider<VerificationCreateAddressViewModel>

        lateinit var verificationEndViewModel: Provider<VerificationEndViewModel>

        lateinit var getQuavaVoUseCase: Provider<GetQuavaVoUseCase>

        lateinit var getRegionsPlansUseCase: Provider<GetRegionsPlansUseCase>

        lateinit var adaptiveOnboardingViewModel:
                Provider<AdaptiveOnboardingViewModel>

        lateinit var amountPikerViewModel: Provider<AmountPikerViewModel>

        /**
         * Case 108 passes this provider's object into SpHistoryViewModel next to the singleton's
         * getSpHistoryUseCase, so resolving that id depends on this field being assigned.
         */
        lateinit var getContactsUseCase: Provider<GetContactsUseCase>

        lateinit var appContactsViewModel: Provider<AppContactsViewModel>

        lateinit var availableNumbersOfferViewModel:
                Provider<AvailableNumbersOfferViewModel>

        lateinit var getProfileNameUseCase: Provider<GetProfileNameUseCase>

        lateinit var changeProfileNameUseCase: Provider<ChangeProfileNameUseCase>

        lateinit var changeEsimBadgeViewModel: Provider<ChangeEsimBadgeViewModel>

        lateinit var getSecondPhoneNameUseCase: Provider<GetSecondPhoneNameUseCase>

        lateinit var deleteMessageUseCase: Provider<DeleteMessageUseCase>

        lateinit var chatDetailsViewModel: Provider<ChatDetailsViewModel>

        lateinit var deleteChatUseCase: Provider<DeleteChatUseCase>

        lateinit var contactsListViewModel: Provider<ContactsListViewModel>

        lateinit var contactsSearchViewModel: Provider<ContactsSearchViewModel>

        lateinit var contactsViewModel: Provider<ContactsViewModel>

        lateinit var countryCodeViewModel: Provider<CountryCodeViewModel>

        /**
         * Case 114 wraps this provider's result in a new TempUserAuthorizationVMHelper each time a
         * SpPurchaseViewModel is built; the helper itself is not kept anywhere in this class.
         */
        lateinit var fetchTempUserTokenUseCase: Provider<FetchTempUserTokenUseCase>

        lateinit var saveAppContactUseCase: Provider<SaveAppContactUseCase>

        lateinit var elleDorViewModel: Provider<ElleDorViewModel>

        lateinit var headerDialogViewModel: Provider<HeaderDialogViewModel>

        lateinit var headerPhoneViewModel: Provider<HeaderPhoneViewModel>

        lateinit var manageSubscriptionViewModel:
                Provider<ManageSubscriptionViewModel>

        lateinit var mdCheckoutAllViewModel: Provider<MdCheckoutAllViewModel>

        lateinit var mdCheckoutDefaultViewModel:
                Provider<MdCheckoutDefaultViewModel>

        lateinit var notificationPermissionViewModel:
                Provider<NotificationPermissionViewModel>

        lateinit var notificationsNetworkService:
                Provider<NotificationsNetworkService>

        lateinit var phoneContactsViewModel: Provider<PhoneContactsViewModel>

        /**
         * Cases 110 and 113 each build a fresh GetSPPricesUseCase around the object from this
         * provider. The two view models therefore hold separate use-case instances, even if the
         * provider returns one shared service.
         */
        lateinit var spPricesNetworkService: Provider<SPPricesNetworkService>

        lateinit var payPalSubscribePaymentManager:
                Provider<SubscribeBundlePaymentManager>

        /**
         * Case 114 passes this provider's object straight into SpPurchaseViewModel rather than
         * wrapping it, unlike the temp-user token use case, which goes through
         * TempUserAuthorizationVMHelper.
         */
        lateinit var setTempUserPurchaseUseCase: Provider<SetTempUserPurchaseUseCase>

        lateinit var planSettingsViewModel: Provider<PlanSettingsViewModel>

        lateinit var planTypeSelectViewModel: Provider<PlanTypeSelectViewModel>

        lateinit var ixviNixViewModel: Provider<IxviNixViewModel>

        lateinit var getRegionsUseCase: Provider<GetRegionsUseCase>

        lateinit var regionsViewModel: Provider<RegionsViewModel>

        lateinit var spDetailsViewModel: Provider<SPDetailsViewModel>

        lateinit var spAutoRenewNetworkService: Provider<SPAutoRenewNetworkService>

        lateinit var changeSpAutoRenewUseCase: Provider<ChangeSPAutoRenewUseCase>

        lateinit var secondPhoneNotificationsToggleUseCase:
                Provider<SecondPhoneNotificationsToggleUseCase>

        lateinit var spSettingsViewModel: Provider<SPSettingsViewModel>

        lateinit var norteRelViewModel:
                Provider<NorteRelViewModel>

        lateinit var getSpMultipleNumbersBuyingStatusUseCase:
                Provider<GetSPMultipleNumbersBuyingStatusUseCase>

        /**
         * Holds a provider of the type case 101 constructs: a mute toggle use case built from
         * secondPhoneGlobalMuteNetworkService and userRepository, in that argument order.
         */
        lateinit var changeSpGlobalMuteToggleUseCase:
                Provider<ChangeSpGlobalMuteToggleUseCase>

        lateinit var settingsViewModel: Provider<SettingsViewModel>

        /**
         * Case 116 builds TopUpPaymentUseCase from the PaymentManager this provider returns,
         * together with whatever createRefreshUserDataUseCase() produces at that moment.
         */
        lateinit var paymentManager: Provider<PaymentManager>

        /**
         * Case 118 reads this field to build its top-up use case. Case 119 constructs a service of
         * the matching name from esimApiService.
         */
        lateinit var thedexSpNetworkService: Provider<ThedexSpNetworkService>

        /**
         * Case 120 reads this field in the same way case 118 reads the one above. Case 121 builds
         * the service of the matching name from esimApiService alone.
         */
        lateinit var webpaySpNetworkService: Provider<WebpaySpNetworkService>

        /**
         * Case 123 passes this provider's service into GetServerStatusUseCase. Case 124 shows that
         * a ServerStatusNetworkServiceImpl needs gson, okHttpClient and esimApiService from the
         * singleton.
         */
        lateinit var serverStatusNetworkService: Provider<ServerStatusNetworkService>

        /**
         * A single Provider class that serves many result types. Each instance is fixed to one id
         * at construction and always builds the same kind of object for it, so whoever creates an
         * instance must pick the id and the type argument T together. It keeps both component
         * references because case arguments come partly from the singleton and partly from the
         * view-model component.
         */
        class SwitchingProvider<T>(
            val singletonCImpl: SingletonCImpl,
            val viewModelCImpl: ViewModelCImpl,
            val id: Int
        ) : Provider<T> {
            // The cast warning is suppressed because every branch casts a concrete object to the
            // erased T. A wrong id–T pairing is therefore not caught here. It shows up as
            // ClassCastException where the caller uses the value: a
            // SwitchingProvider<SignUpViewModel> created with id 103 would hand back a
            // SignInViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun `get`(): T {
                // Integer division picks the hundreds bucket: id 123 gives 1 and goes to the inner
                // when, while id 57 gives 0. Kotlin truncates toward zero, so ids from -99 to -1
                // also land in bucket 0. Id 200 or above, or -100 or below, reaches the outer else
                // and throws AssertionError carrying the id.
                when (id / 100) {
                    // Ids below 100 are built by getForIdsBelowHundred().
                    0 -> return getForIdsBelowHundred()
                    // Bucket 1 covers ids 100 to 199, but only 100 through 145 have branches. Ids
                    // 146 through 199 fall to the inner else and throw AssertionError with the id
                    // as its message.
                    1 -> return when (id) {
                        // RestorePurchasesUseCase takes billingManager, the same singleton
                        // provider that case 114 later passes into SpPurchaseViewModel.
                        100 -> RestorePurchasesUseCase(singletonCImpl.billingManager.get()) as T
                        // Builds the same type as the changeSpGlobalMuteToggleUseCase field holds.
                        // The mute network service comes first and userRepository second.
                        101 -> ChangeSpGlobalMuteToggleUseCase(singletonCImpl.secondPhoneGlobalMuteNetworkService.get(),
                                singletonCImpl.userRepository.get()) as T
                        // Built on tempUserRepository, the same provider that case 123 uses for
                        // GetTempUserPurchaseUseCase, so clearing and reading temp-user data go
                        // through one repository provider.
                        102 -> ClearTempUserDataUseCase(singletonCImpl.tempUserRepository.get()) as T
                        // SignInViewModel and SignUpViewModel (case 104) take nearly the same
                        // dependencies in a different argument order. When editing either
                        // constructor, match positions rather than copying one list into the
                        // other. createFieldsValidationUseCase(), createSignInUseCase() and the
                        // other create...() methods run again for each instance built.
                        103 -> SignInViewModel(singletonCImpl.signInNavigator.get(),
                                viewModelCImpl.createFieldsValidationUseCase(), viewModelCImpl.createSignInUseCase(),
                                singletonCImpl.resourceProvider.get(), viewModelCImpl.createTelegramSignInUseCase(),
                                singletonCImpl.getUserStatusUseCase.get(), singletonCImpl.binanceSignInManager.get(),
                                viewModelCImpl.createBinanceSignInUseCase(), singletonCImpl.analyticsManager.get()) as T
                        104 -> SignUpViewModel(singletonCImpl.signUpNavigator.get(),
                                viewModelCImpl.createFieldsValidationUseCase(), viewModelCImpl.createTelegramSignInUseCase(),
                                singletonCImpl.getUserStatusUseCase.get(), viewModelCImpl.createSignInUseCase(),
                                singletonCImpl.resourceProvider.get(), singletonCImpl.binanceSignInManager.get(),
                                viewModelCImpl.createBinanceSignInUseCase(), singletonCImpl.analyticsManager.get()) as T
                        105 -> SpChooseByViewModel(singletonCImpl.analyticsManager.get()) as T
                        // The fetch use case gets platformCountriesNetworkService plus
                        // platformCountriesRepository, and the get use case gets the same
                        // repository provider. Fetching and reading are therefore wired to one
                        // repository source. Case 111 repeats this exact pairing.
                        106 -> SpCountriesForPlatformViewModel(FetchPhoneCountriesForPlatformUseCase(viewModelCImpl.singletonCImpl.platformCountriesNetworkService.get(),
                                viewModelCImpl.singletonCImpl.platformCountriesRepository.get()),
                                GetPhoneCountriesByPlatformUseCase(viewModelCImpl.singletonCImpl.platformCountriesRepository.get()),
                                singletonCImpl.spCountriesForPlatformNavigator.get(),
                                singletonCImpl.analyticsManager.get(),
                                singletonCImpl.applicationContextModule.a,
                                singletonCImpl.resourceProvider.get()) as T
                        // Wired to the same numberTypeSelectionManager provider as
                        // SpNumbersByPlatformViewModel in case 111, so the type filter and the
                        // numbers list are backed by one selection source.
                        107 -> SpFilterTypesViewModel(singletonCImpl.numberTypeSelectionManager.get())
                            as T
                        // Combines singleton providers with the view-model-level
                        // getContactsUseCase field, which has to be set before this id is
                        // resolved.
                        108 -> SpHistoryViewModel(singletonCImpl.getSpHistoryUseCase.get(),
                                viewModelCImpl.getContactsUseCase.get(), singletonCImpl.resourceProvider.get(),
                                singletonCImpl.spHistoryNavigator.get(), singletonCImpl.analyticsManager.get()) as T
                        // createGetSecondPhonesUseCase() is also called by case 138, so the home
                        // screen and the status progress view model get their second-phone use
                        // case through the same construction path.
                        109 -> SpHomeScreenViewModel(viewModelCImpl.createGetSecondPhonesUseCase(),
                                singletonCImpl.spHomeScreenNavigator.get()) as T
                        // GetSPPricesUseCase is built here, and again in case 113, from the
                        // view-model spPricesNetworkService field. countrySelectionManager is the
                        // same provider passed to cases 113 and 136.
                        110 -> SpNumberInfoViewModel(singletonCImpl.analyticsManager.get(),
                                singletonCImpl.spNumberInfoNavigator.get(),
                                GetSPPricesUseCase(viewModelCImpl.spPricesNetworkService.get()),
                                GetPlatformsForNumberUseCase(viewModelCImpl.singletonCImpl.numberPlatformsNetworkService.get()),
                                singletonCImpl.countrySelectionManager.get()) as T
                        // Extends case 106's fetch/get pairing with createGetPhoneNumbersUseCase()
                        // and GetVerificationNumbersUseCase over verificationNumbersRepository.
                        // Case 123 passes createFetchVerificationNumbersUseCase() into the splash
                        // loader.
                        111 -> SpNumbersByPlatformViewModel(FetchPhoneCountriesForPlatformUseCase(viewModelCImpl.singletonCImpl.platformCountriesNetworkService.get(),
                                viewModelCImpl.singletonCImpl.platformCountriesRepository.get()),
                                GetPhoneCountriesByPlatformUseCase(viewModelCImpl.singletonCImpl.platformCountriesRepository.get()),
                                viewModelCImpl.createGetPhoneNumbersUseCase(),
                                singletonCImpl.spNumbersByPlatformNavigator.get(),
                                singletonCImpl.analyticsManager.get(),
                                GetVerificationNumbersUseCase(viewModelCImpl.singletonCImpl.verificationNumbersRepository.get()),
                                singletonCImpl.numberTypeSelectionManager.get(),
                                singletonCImpl.resourceProvider.get()) as T
                        // platformsRepository is passed to GetPlatformsUseCase and also, together
                        // with platformsNetworkService, to FetchPlatformsUseCase. This is the same
                        // get/fetch split used in cases 106 and 111.
                        112 -> SpPlatformsViewModel(GetPlatformsUseCase(viewModelCImpl.singletonCImpl.platformsRepository.get()),
                                FetchPlatformsUseCase(viewModelCImpl.singletonCImpl.platformsNetworkService.get(),
                                viewModelCImpl.singletonCImpl.platformsRepository.get()), singletonCImpl.spPlatformsNavigator.get(),
                                singletonCImpl.analyticsManager.get(), singletonCImpl.resourceProvider.get()) as T
                        // Needs the spPricesNetworkService field, like case 110, and builds its
                        // own GetSPPricesUseCase rather than sharing one.
                        113 -> SpPricesViewModel(singletonCImpl.spPricesNavigator.get(),
                                GetSPPricesUseCase(viewModelCImpl.spPricesNetworkService.get()),
                                singletonCImpl.countrySelectionManager.get()) as T
                        // The largest graph here. Two buy use cases share the same argument shape:
                        // network service, createSetHasActiveBuyingUseCase(),
                        // createRefreshCouponsUseCase(), coroutineScope and
                        // createRefreshUserFullDataUseCase(). Each calls those methods separately,
                        // so nothing produced per call is shared between them.
                        // GetMixedProductsUseCase includes a months-count discount reader built on
                        // monthsCountDiscountRepository, the repository that case 123's
                        // FetchMonthsCountDiscountsUseCase also takes. The view model also reads
                        // two Provider fields from this component.
                        114 -> SpPurchaseViewModel(singletonCImpl.getBillingSkusUseCase.get(),
                                singletonCImpl.setUserCoinsBalanceUseCase.get(),
                                singletonCImpl.getBillingStateUseCase.get(),
                                BuySPNumberUseCase(viewModelCImpl.singletonCImpl.buySPNumberNetworkService.get(),
                                viewModelCImpl.createSetHasActiveBuyingUseCase(), viewModelCImpl.createRefreshCouponsUseCase(),
                                viewModelCImpl.singletonCImpl.coroutineScope.get(), viewModelCImpl.createRefreshUserFullDataUseCase()),
                                BuySPMultipleNumbersUseCase(viewModelCImpl.singletonCImpl.buySPMultipleNumbersNetworkService.get(),
                                viewModelCImpl.createSetHasActiveBuyingUseCase(), viewModelCImpl.createRefreshCouponsUseCase(),
                                viewModelCImpl.singletonCImpl.coroutineScope.get(), viewModelCImpl.createRefreshUserFullDataUseCase()),
                                singletonCImpl.getUserStatusUseCase.get(), singletonCImpl.analyticsManager.get(),
                                singletonCImpl.requestInAppsUseCase.get(),
                                viewModelCImpl.setTempUserPurchaseUseCase.get(),
                                GetMixedProductsUseCase(viewModelCImpl.singletonCImpl.inAppsRepository.get(),
                                viewModelCImpl.singletonCImpl.esimRemoteConfigRepo.get(),
                                viewModelCImpl.singletonCImpl.requestInAppsUseCase.get(),
                                viewModelCImpl.singletonCImpl.getUserDataUseCase.get(),
                                GetMonthsCountSpDiscountsUseCase(viewModelCImpl.singletonCImpl.monthsCountDiscountRepository.get())),
                                viewModelCImpl.createSpPaymentsVMHelper(), singletonCImpl.payPalSpPaymentHandler.get(),
                                TempUserAuthorizationVMHelper(viewModelCImpl.fetchTempUserTokenUseCase.get()),
                                GetActiveSpCouponUseCase(viewModelCImpl.singletonCImpl.couponsRepository.get()),
                                singletonCImpl.getUserDataUseCase.get(),
                                singletonCImpl.billingManager.get(), singletonCImpl.spPurchaseNavigator.get(),
                                singletonCImpl.resourceProvider.get(),
                                singletonCImpl.esimRemoteConfigRepo.get()) as T
                        // A network-service implementation built from esimApiService alone. Cases
                        // 119 and 121 follow the same one-argument pattern, while case 124 needs
                        // two more singleton providers.
                        115 -> BinanceSpNetworkServiceImpl(singletonCImpl.esimApiService.get()) as T
                        // Reads the paymentManager field, so that field must be assigned before id
                        // 116 is resolved. createRefreshUserDataUseCase() is called once per
                        // TopUpPaymentUseCase built.
                        116 -> TopUpPaymentUseCase(viewModelCImpl.paymentManager.get(),
                                viewModelCImpl.createRefreshUserDataUseCase()) as T
                        // Written fully qualified because the class is not imported. Its seven
                        // positional arguments put applicationContextModule.a between
                        // analyticsManager and createGetUserCheckoutDataUseCase(), with
                        // coroutineScope near the end. Any constructor change must keep these
                        // positions aligned.
                        117 -> com.velrato.feature_top_up_balance.data.EcompayPaymentManagerImpl(singletonCImpl.userRepository.get(),
                                singletonCImpl.esimApiService.get(), singletonCImpl.analyticsManager.get(),
                                singletonCImpl.applicationContextModule.a, viewModelCImpl.createGetUserCheckoutDataUseCase(),
                                singletonCImpl.coroutineScope.get(), singletonCImpl.resourceProvider.get()) as T
                        // This top-up use case and the one at case 120 have the same shape: a
                        // network-service field from this component followed by analyticsManager.
                        118 -> ThedexTopUpUseCase(viewModelCImpl.thedexSpNetworkService.get(),
                                singletonCImpl.analyticsManager.get()) as T
                        119 -> ThedexSpNetworkServiceImpl(singletonCImpl.esimApiService.get()) as T
                        // Mirrors case 118 but reads the webpaySpNetworkService field; both fields
                        // must be assigned before these ids are resolved.
                        120 -> WebpayTopUpUseCase(viewModelCImpl.webpaySpNetworkService.get(),
                                singletonCImpl.analyticsManager.get()) as T
                        121 -> WebpaySpNetworkServiceImpl(singletonCImpl.esimApiService.get()) as T
                        // Takes no argument besides its navigator, so building it reads no
                        // repository or network provider directly.
                        122 -> SpUnavailableViewModel(singletonCImpl.spUnavailableNavigator.get()) as T
                        // Builds the startup loader. LoadPlansUseCase wraps the country, region
                        // and global-bundle loaders, each taking bundlesNetworkService and
                        // bundleCountriesRepository. LoadInitialDataUseCase adds user status,
                        // refresh use cases, messaging token, in-app requests, a coroutine scope,
                        // initialDataStateManager, dynamic statuses, discounts and
                        // verification-number fetching. Because arguments evaluate left to right,
                        // the whole loader is built before GetServerStatusUseCase. Resolving this
                        // id requires the serverStatusNetworkService field.
                        123 -> SplashViewModel(LoadInitialDataUseCase(LoadPlansUseCase(LoadCountriesUseCase(viewModelCImpl.singletonCImpl.bundlesNetworkService.get(),
                                viewModelCImpl.singletonCImpl.bundleCountriesRepository.get()),
                                LoadRegionsUseCase(viewModelCImpl.singletonCImpl.bundlesNetworkService.get(),
                                viewModelCImpl.singletonCImpl.bundleCountriesRepository.get()),
                                LoadGlobalBundlesUseCase(viewModelCImpl.singletonCImpl.bundlesNetworkService.get(),
                                viewModelCImpl.singletonCImpl.bundleCountriesRepository.get())),
                                viewModelCImpl.singletonCImpl.getUserStatusUseCase.get(), viewModelCImpl.createRefreshUserFullDataUseCase(),
                                viewModelCImpl.singletonCImpl.refreshMessagingTokenUseCase.get(),
                                viewModelCImpl.singletonCImpl.requestInAppsUseCase.get(), viewModelCImpl.singletonCImpl.coroutineScope.get(),
                                viewModelCImpl.singletonCImpl.initialDataStateManager.get(), viewModelCImpl.createRefreshCouponsUseCase(),
                                FetchUserDynamicStatusesUseCase(viewModelCImpl.singletonCImpl.userDynamicStatusNetworkService.get(),
                                viewModelCImpl.singletonCImpl.userDynamicStatusRepository.get()),
                                FetchMonthsCountDiscountsUseCase(viewModelCImpl.singletonCImpl.monthsCountDiscountRepository.get(),
                                viewModelCImpl.singletonCImpl.monthsCountDiscountsNetworkService.get()),
                                viewModelCImpl.createFetchVerificationNumbersUseCase(),
                                viewModelCImpl.singletonCImpl.applicationContextModule.a),
                                GetServerStatusUseCase(viewModelCImpl.serverStatusNetworkService.get(),
                                viewModelCImpl.singletonCImpl.applicationContextModule.a,
                                viewModelCImpl.singletonCImpl.resourceProvider.get()),
                                singletonCImpl.getUserStatusUseCase.get(),
                                GetOnboardingStatusUseCase(singletonCImpl.preferencesRepository.get()),
                                GetTempUserPurchaseUseCase(singletonCImpl.tempUserRepository.get()),
                                singletonCImpl.splashNavigator.get(),
                                singletonCImpl.resourceProvider.get(),
                                singletonCImpl.ipLocationRepository.get(),
                                singletonCImpl.esimRemoteConfigRepo.get(),
                                singletonCImpl.analyticsManager.get()) as T
                        // Takes gson and okHttpClient in addition to esimApiService, unlike the
                        // one-argument network services in cases 115, 119 and 121.
                        124 -> ServerStatusNetworkServiceImpl(singletonCImpl.gson.get(),
                                singletonCImpl.okHttpClient.get(), singletonCImpl.esimApiService.get()) as T
                        // FetchKycRequirementsUseCase gets verificationNetworkService plus
                        // kycDataStore. Case 142 passes that same kycDataStore provider straight
                        // into VerificationProcessViewModel.
                        125 -> StartVerificationViewModel(singletonCImpl.startVerificationNavigator.get(),
                                singletonCImpl.analyticsManager.get(),
                                FetchKycRequirementsUseCase(viewModelCImpl.singletonCImpl.verificationNetworkService.get(),
                                viewModelCImpl.singletonCImpl.kycDataStore.get()), singletonCImpl.resourceProvider.get())
                            as T
                        // A new CancelSubscriptionUseCase is built for each view model. It
                        // combines subscriptionNetworkService with the result of
                        // createGetUserProfilesUseCase().
                        126 -> SubscriptionDetailsViewModel(singletonCImpl.analyticsManager.get(),
                                CancelSubscriptionUseCase(viewModelCImpl.singletonCImpl.subscriptionNetworkService.get(),
                                viewModelCImpl.createGetUserProfilesUseCase()), singletonCImpl.resourceProvider.get())
                            as T
                        // GetSupportInfoUseCase reads supportFaqRepository, and a fresh instance
                        // is built alongside every SupportViewModel.
                        127 -> SupportViewModel(singletonCImpl.supportNavigator.get(),
                                GetSupportInfoUseCase(viewModelCImpl.singletonCImpl.supportFaqRepository.get()),
                                singletonCImpl.analyticsManager.get()) as T
                        // applicationContextModule.a is its sole argument. Cases 106, 117, 123 and
                        // 136 pass the same value positionally too.
                        128 -> SupportedCountriesViewModel(singletonCImpl.applicationContextModule.a)
                            as T
                        129 -> SupportedPlatformsViewModel(singletonCImpl.analyticsManager.get())
                            as T
                        // Takes the getMixedInAppsUseCase field rather than building a use case
                        // inline, as case 114 does with GetMixedProductsUseCase. It shares
                        // createSpPaymentsVMHelper(), the payment-handler provider and
                        // esimRemoteConfigRepo with case 114.
                        130 -> TopUpAmountViewModel(singletonCImpl.getUserBalanceUseCase.get(),
                                singletonCImpl.getUserStatusUseCase.get(), viewModelCImpl.getMixedInAppsUseCase.get(),
                                singletonCImpl.topUpBalanceNavigator.get(),
                                singletonCImpl.analyticsManager.get(),
                                singletonCImpl.getBillingSkusUseCase.get(),
                                singletonCImpl.getBillingStateUseCase.get(),
                                viewModelCImpl.createSpPaymentsVMHelper(), singletonCImpl.payPalSpPaymentHandler.get(),
                                singletonCImpl.esimRemoteConfigRepo.get()) as T
                        // Built from inAppsRepository and requestInAppsUseCase, two of the
                        // providers that GetMixedProductsUseCase in case 114 also takes.
                        131 -> GetMixedInAppsUseCase(singletonCImpl.inAppsRepository.get(),
                                singletonCImpl.requestInAppsUseCase.get()) as T
                        // Its constructor needs nothing from either component, so this id can be
                        // resolved before any lateinit field is set.
                        132 -> TopUpCommonViewModel() as T
                        // Differs from TopUpSubscriptionsViewModel in case 134 by its balance
                        // pair. This one uses getUserBalanceUseCase and setUserBalanceUseCase;
                        // case 134 uses the coins-balance get and set use cases, the setter of
                        // which case 114 also receives.
                        133 -> TopUpInAppViewModel(singletonCImpl.getBillingSkusUseCase.get(),
                                singletonCImpl.getUserBalanceUseCase.get(), singletonCImpl.getUserStatusUseCase.get(),
                                singletonCImpl.getBillingStateUseCase.get(),
                                singletonCImpl.setUserBalanceUseCase.get(),
                                singletonCImpl.topUpBalanceNavigator.get(),
                                singletonCImpl.analyticsManager.get(), singletonCImpl.requestInAppsUseCase.get())
                            as T
                        // Argument order differs from case 133 even where the providers are the
                        // same. For example, requestInAppsUseCase comes before analyticsManager
                        // here and after it in case 133.
                        134 -> TopUpSubscriptionsViewModel(singletonCImpl.getBillingSkusUseCase.get(),
                                singletonCImpl.getUserCoinsBalanceUseCase.get(),
                                singletonCImpl.getBillingStateUseCase.get(),
                                singletonCImpl.setUserCoinsBalanceUseCase.get(),
                                singletonCImpl.topUpBalanceNavigator.get(),
                                singletonCImpl.getUserStatusUseCase.get(), singletonCImpl.requestInAppsUseCase.get(),
                                singletonCImpl.analyticsManager.get()) as T
                        // Receives only user status and a navigator, and no billing or payment
                        // provider.
                        135 -> UnauthorizedPurchaseViewModel(singletonCImpl.getUserStatusUseCase.get(),
                                singletonCImpl.unauthorizedPurchaseNavigator.get()) as T
                        // Reads checkout data through createGetUserCheckoutDataUseCase(), which
                        // case 117 also calls, and writes it through a new
                        // SetUserCheckoutDataUseCase over userCheckoutRepository. It reuses
                        // createFieldsValidationUseCase(), like the sign-in and sign-up cases.
                        136 -> UserCheckoutViewModel(singletonCImpl.applicationContextModule.a,
                                singletonCImpl.userCheckoutNavigator.get(),
                                singletonCImpl.analyticsManager.get(),
                                singletonCImpl.countrySelectionManager.get(),
                                singletonCImpl.userCheckoutManager.get(), singletonCImpl.getUserDataUseCase.get(),
                                singletonCImpl.getUserStatusUseCase.get(), viewModelCImpl.createGetUserCheckoutDataUseCase(),
                                SetUserCheckoutDataUseCase(viewModelCImpl.singletonCImpl.userCheckoutRepository.get()),
                                viewModelCImpl.createFieldsValidationUseCase()) as T
                        // Every argument comes from singleton providers, so this id reads no
                        // lateinit field of ViewModelCImpl.
                        137 -> UserHeaderViewModel(singletonCImpl.getUserStatusUseCase.get(),
                                singletonCImpl.getUserDataUseCase.get(),
                                singletonCImpl.getNotificationsCountUseCase.get(),
                                singletonCImpl.userHeaderNavigator.get()) as T
                        // Shares createGetSecondPhonesUseCase() with case 109, and
                        // getUserDataUseCase with the header in case 137.
                        138 -> UserStatusProgressViewModel(singletonCImpl.getUserStatusUseCase.get(),
                                singletonCImpl.analyticsManager.get(), viewModelCImpl.createGetSecondPhonesUseCase(),
                                singletonCImpl.getUserDataUseCase.get()) as T
                        // Cases 139, 140, 142 and 143 each wrap verificationNetworkService in a
                        // different single-step use case: address creation, end-user creation, KYC
                        // initiation and supporting documents. Cases 139, 140 and 143 pair that
                        // use case with resourceProvider and analyticsManager in the same order.
                        139 -> VerificationCreateAddressViewModel(CreateAddressUseCase(viewModelCImpl.singletonCImpl.verificationNetworkService.get()),
                                singletonCImpl.resourceProvider.get(), singletonCImpl.analyticsManager.get()) as T
                        140 -> VerificationCreateUserViewModel(CreateEndUserUseCase(viewModelCImpl.singletonCImpl.verificationNetworkService.get()),
                                singletonCImpl.resourceProvider.get(), singletonCImpl.analyticsManager.get()) as T
                        141 -> VerificationEndViewModel(singletonCImpl.verificationEndNavigator.get(),
                                singletonCImpl.analyticsManager.get()) as T
                        // Unlike the other verification steps, this one also receives kycDataStore
                        // directly and takes no analytics manager.
                        142 -> VerificationProcessViewModel(singletonCImpl.verificationProcessNavigator.get(),
                                InitiateKycVerifyUseCase(viewModelCImpl.singletonCImpl.verificationNetworkService.get()),
                                singletonCImpl.resourceProvider.get(), singletonCImpl.kycDataStore.get()) as T
                        143 -> VerificationValidationViewModel(CreateSupportingDocumentsUseCase(viewModelCImpl.singletonCImpl.verificationNetworkService.get()),
                                singletonCImpl.resourceProvider.get(), singletonCImpl.analyticsManager.get()) as T
                        // Depends only on webViewPaymentManager from the singleton.
                        144 -> WebViewViewModel(singletonCImpl.webViewPaymentManager.get()) as T
                        // The highest id with a branch. A new case can take a free id from 146 to
                        // 199; ids from 200 up also need a new bucket in the outer when, or they
                        // hit its else.
                        145 -> WelcomeViewModel(singletonCImpl.welcomeNavigator.get()) as T
                        else -> throw AssertionError(id)
                    }
                    else -> throw AssertionError(id)
                }
            }
        }
    }
}
