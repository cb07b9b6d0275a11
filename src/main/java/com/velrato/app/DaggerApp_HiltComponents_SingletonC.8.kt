/*
 * Builds the view models, use cases and payment managers of Hilt's view-model component from one
 * integer switch. ViewModelCImpl holds lateinit Provider fields for shared bindings, module
 * objects, and a back-reference to SingletonCImpl. SwitchingProvider carries an index and maps
 * indices 0 to 99 to constructor calls in createForIndexBelow100. Each branch takes app-wide
 * objects from SingletonCImpl's providers, reuses view-model-level bindings through
 * ViewModelCImpl's Provider fields or create* factory methods, and builds small use cases inline.
 * Every ViewModelCImpl field that a branch reads must be assigned before that branch runs.
 */
package com.velrato.app

import com.velrato.MainActivityViewModel
import com.velrato.core_resources.data.FieldsValidatorImpl
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.domain.usecases.GetMdPlanDurationRangeUseCase
import com.velrato.feature.adaptive_onboarding.domain.usecases.GetMdPlanVolumeRangeUseCase
import com.velrato.feature.adaptive_onboarding.md_paywall.MdPaywallViewModel
import com.velrato.feature.adaptive_onboarding.no_match.NoMatchViewModel
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallViewModel
import com.velrato.feature.second_phone.available_numbers_offer.domain.usecases.GetPhoneNumbersOffersUseCase
import com.velrato.feature.second_phone.available_numbers_offer.domain.usecases.GetShowServiceNoticeFlagUseCase
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferViewModel
import com.velrato.feature.second_phone.ny_drops.domain.usecases.ShouldShowNyBannerUseCase
import com.velrato.feature.second_phone.ny_drops.presentation.NewYearDropViewModel
import com.velrato.feature.second_phone.sp_main.domain.GetSpAvailableNumbersUseCase
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainViewModel
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordViewModel
import com.velrato.feature_auth.presentation.signin.SignInViewModel
import com.velrato.feature_buy_mobile_data.amount_picker.presentation.AmountPikerViewModel
import com.velrato.feature_buy_mobile_data.days_picker.presentation.DaysPikerViewModel
import com.velrato.feature_buy_mobile_data.domain.GetBundlesForTopUpUseCase
import com.velrato.feature_buy_mobile_data.domain.GetQuavaVoUseCase
import com.velrato.feature_buy_mobile_data.domain.GetElleDorUseCase
import com.velrato.feature_buy_mobile_data.domain.GetGroupBundlesUseCase
import com.velrato.feature_buy_mobile_data.domain.GetMdAvailableProfilesUseCase
import com.velrato.feature_buy_mobile_data.domain.GetRegionsPlansUseCase
import com.velrato.feature_buy_mobile_data.domain.GetRegionsUseCase
import com.velrato.feature_buy_mobile_data.global_plans.ElleDorViewModel
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsViewModel
import com.velrato.feature_buy_mobile_data.plan_details.data.BinanceBundlePaymentManagerImpl
import com.velrato.feature_buy_mobile_data.plan_details.data.EcompayPaymentManagerImpl
import com.velrato.feature_buy_mobile_data.plan_details.data.EcompaySubPaymentManagerImpl
import com.velrato.feature_buy_mobile_data.plan_details.data.PayPalBundlePaymentManagerImpl
import com.velrato.feature_buy_mobile_data.plan_details.data.PayPalSubPaymentManagerImpl
import com.velrato.feature_buy_mobile_data.plan_details.data.ThedexBundlePaymentManagerImpl
import com.velrato.feature_buy_mobile_data.plan_details.data.WebpayBundlePaymentManagerImpl
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.feature_buy_mobile_data.plan_details.domain.SubscribeBundlePaymentManager
import com.velrato.feature_buy_mobile_data.plan_details.domain.SubscribeBundleUseCase
import com.velrato.feature_buy_mobile_data.plan_type_region.RegionsViewModel
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanTypeSelectViewModel
import com.velrato.feature_buy_mobile_data.presentation.QuavaVoViewModel
import com.velrato.feature_buy_mobile_data.presentation.MobileDataCountriesViewModel
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.IxviNixViewModel
import com.velrato.feature_buy_mobile_data.region_plans.RegionPlansViewModel
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeViewModel
import com.velrato.feature_change_sp_name.ChangeSpNameViewModel
import com.velrato.feature_countries_code.domain.GetCountryCodeUseCase
import com.velrato.feature_countries_code.presentation.CountryCodeViewModel
import com.velrato.feature_coupons.domain.ApplyCouponUseCase
import com.velrato.feature_coupons.presentation.CouponViewModel
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeViewModel
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexViewModel
import com.velrato.feature_esim_setup.mobile_data.domain.GetMdSelteTixDataUseCase
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsViewModel
import com.velrato.feature_notifications.data.NotificationsNetworkServiceImpl
import com.velrato.feature_notifications.domain.GetNotificationsUseCase
import com.velrato.feature_notifications.domain.NotificationsNetworkService
import com.velrato.feature_notifications.notification_permission.NotificationPermissionViewModel
import com.velrato.feature_notifications.presentation.NotificationsScreenViewModel
import com.velrato.feature_onboarding.first_choice.FirstChoiceViewModel
import com.velrato.feature_onboarding.onboarding.OnboardingViewModel
import com.velrato.feature_payment.domain.PayPalDeepLinkHandler
import com.velrato.feature_payment.domain.usecases.PayPalRenewProfileUseCase
import com.velrato.feature_payment.domain.usecases.PayPalSubscribeProfileUseCase
import com.velrato.feature_payment.domain.usecases.PayPalVaultSetupTokenUseCase
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupViewModel
import com.velrato.feature_payment.payment_methods.presentation.PaymentTypesViewModel
import com.velrato.feature_payment.payment_plan.presentation.PaymentPlanViewModel
import com.velrato.feature_payment.presentation.md_checkout.details_all.MdCheckoutAllViewModel
import com.velrato.feature_payment.presentation.md_checkout.details_default.MdCheckoutDefaultViewModel
import com.velrato.feature_second_phone.settings.data.SPAutoRenewNetworkServiceImpl
import com.velrato.feature_second_phone.settings.domain.ChangeSPAutoRenewUseCase
import com.velrato.feature_second_phone.settings.domain.SPAutoRenewNetworkService
import com.velrato.feature_second_phone.settings.presentation.SPSettingsViewModel
import com.velrato.feature_second_phone.sp_countries.presentation.NorteRelViewModel
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersViewModel
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsViewModel
import com.velrato.feature_second_phone.sp_states.domain.FetchSPStatesUseCase
import com.velrato.feature_second_phone.sp_states.domain.GetSpStatesUseCase
import com.velrato.feature_second_phone.sp_states.domain.GetStateFilterUseCase
import com.velrato.feature_second_phone.sp_states.domain.SetStateFilterUseCase
import com.velrato.feature_second_phone.sp_states.presentation.SecondPhoneStatesViewModel
import com.velrato.feature_second_phone_call.calls.domain.CallProviderSelector
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialViewModel
import com.velrato.feature_second_phone_chats.ChatsViewModelModule
import com.velrato.feature_second_phone_chats.common.domain.DeleteChatUseCase
import com.velrato.feature_second_phone_chats.details.domain.DeleteMessageUseCase
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsViewModel
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListViewModel
import com.velrato.feature_second_phone_contacts.domain.AddBlockedNumbersUseCase
import com.velrato.feature_second_phone_contacts.domain.DeleteNumberFromBlacklistUseCase
import com.velrato.feature_second_phone_contacts.domain.GetBlockedNumbersUseCase
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersViewModel
import com.velrato.feature_second_phone_contacts.presentation.common.ContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsViewModel
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchViewModel
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListViewModel
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactViewModel
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel
import com.velrato.feature_second_phone_header.HeaderPhoneViewModel
import com.velrato.feature_security.domain.GetCurrentSecuritySettingsUseCase
import com.velrato.feature_security.domain.SetSecuritySettingsUseCase
import com.velrato.feature_security.presentation.SecuritySettingsViewModel
import com.velrato.feature_security.presentation.SecurityUnlockViewModel
import com.velrato.feature_security.presentation.SetPinViewModel
import com.velrato.feature_settings.presentation.SettingsViewModel
import com.velrato.feature_subscription.presentation.manage_subscription.ManageSubscriptionViewModel
import com.velrato.feature_top_up_balance.TopUpBalanceVmModule
import com.velrato.rep_billing.domain.RestorePurchasesUseCase
import com.velrato.rep_coupons.domain.GetActiveMdCouponUseCase
import com.velrato.rep_coupons.domain.GetCouponsUpdateFlowUseCase
import com.velrato.rep_plans.domain.GetDiscountPlanUseCase
import com.velrato.rep_plans.domain.LoadGlobalBundlesUseCase
import com.velrato.rep_plans.domain.usecases.GetMobileDataCountriesUseCase
import com.velrato.rep_profile.domain.ChangeProfileNameUseCase
import com.velrato.rep_profile.domain.DeleteProfileUseCase
import com.velrato.rep_profile.domain.GetProfileNameUseCase
import com.velrato.rep_second_phone.data.SPPricesNetworkServiceImpl
import com.velrato.rep_second_phone.domain.GetSPMultipleNumbersBuyingStatusUseCase
import com.velrato.rep_second_phone.domain.GetSPPricesUseCase
import com.velrato.rep_second_phone.domain.GetSecondPhoneNameUseCase
import com.velrato.rep_second_phone.domain.GetVerificationNumbersUseCase
import com.velrato.rep_second_phone.domain.SPPricesNetworkService
import com.velrato.rep_second_phone.domain.SecondPhoneNotificationsToggleUseCase
import com.velrato.rep_second_phone_contacts.domain.DeleteAppContactUseCase
import com.velrato.rep_second_phone_contacts.domain.GetAppContactInfoUseCase
import com.velrato.rep_second_phone_contacts.domain.GetContactByNumberUseCase
import com.velrato.rep_second_phone_contacts.domain.GetContactsUseCase
import com.velrato.rep_second_phone_contacts.domain.SaveAppContactUseCase
import com.velrato.rep_second_phone_countries.domain.usecases.FetchPhoneCountriesUseCase
import com.velrato.rep_second_phone_countries.domain.usecases.GetPhoneCountriesUseCase
import com.velrato.rep_user.TempUserAuthorizationVMHelper
import com.velrato.rep_user.UserVMModule
import com.velrato.rep_user.domain.ChangeSpGlobalMuteToggleUseCase
import com.velrato.rep_user.domain.ClearTempUserDataUseCase
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import com.velrato.rep_user.domain.SetOnboardingStatusUseCase
import com.velrato.rep_user.domain.SetTempUserPurchaseUseCase
import com.velrato.widget_header.dialog.HeaderDialogViewModel
import com.velrato.widget_header_search.HeaderSearchViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Provider

/**
 * Declares no state of its own. All the wiring sits in the nested ViewModelCImpl and its
 * SwitchingProvider, which are reached through this type's name.
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {

    /**
     * Container for one view-model component. It extends App_HiltComponents.ViewModelC and stores,
     * as plain lateinit vars, the bindings that SwitchingProvider branches reach through
     * viewModelCImpl. No field has an initializer, so the code that creates this object must
     * assign every one before any provider is asked for an instance. Otherwise the first read
     * throws UninitializedPropertyAccessException from inside the branch that needed it.
     */
    class ViewModelCImpl: App_HiltComponents.ViewModelC() {
        /**
         * Back-reference to the application-wide graph. Branches read context, analytics,
         * navigators, repositories, network services and the coroutine scope from it. Whether
         * those come back as one shared object or a new one on each get() is decided by
         * SingletonCImpl's own providers, not by anything in this class.
         */
        lateinit var singletonCImpl: SingletonCImpl
        /**
         * Module objects kept as instances rather than Provider wrappers. Like every other field
         * here, they are lateinit and must be set during component setup before use.
         */
        lateinit var userVmModule: UserVMModule
        lateinit var chatsViewModelModule: ChatsViewModelModule
        lateinit var topUpBalanceVmModule: TopUpBalanceVmModule
        /**
         * From here on each field is a Provider. Branches call get() on it while building an
         * object, so the constructed view model receives an instance, not the Provider. Each get()
         * happens at construction time, once per created object.
         */
        lateinit var getPhoneCountriesUseCase: Provider<GetPhoneCountriesUseCase>
        lateinit var fetchPhoneCountriesUseCase: Provider<FetchPhoneCountriesUseCase>
        lateinit var getQuavaVoUseCase: Provider<GetQuavaVoUseCase>
        lateinit var getRegionsPlansUseCase: Provider<GetRegionsPlansUseCase>
        lateinit var setOnboardingStatusUseCase: Provider<SetOnboardingStatusUseCase>
        /**
         * Providers typed by a concrete view model class sit beside use-case providers in the same
         * field list. The field's declared type fixes which class a caller gets back.
         */
        lateinit var adaptiveOnboardingViewModel: Provider<AdaptiveOnboardingViewModel>
        lateinit var amountPikerViewModel: Provider<AmountPikerViewModel>
        lateinit var getContactsUseCase: Provider<GetContactsUseCase>
        lateinit var appContactsViewModel: Provider<AppContactsViewModel>
        lateinit var availableNumbersOfferViewModel: Provider<AvailableNumbersOfferViewModel>
        lateinit var blockedNumbersViewModel: Provider<BlockedNumbersViewModel>
        lateinit var getContactByNumberUseCase: Provider<GetContactByNumberUseCase>
        /**
         * Holds the provider for the call screen's view model. It sits between two use-case
         * providers that feed view models.
         */
        lateinit var callViewModel: Provider<CallViewModel>
        lateinit var getProfileNameUseCase: Provider<GetProfileNameUseCase>
        lateinit var changeProfileNameUseCase: Provider<ChangeProfileNameUseCase>
        lateinit var changeEsimBadgeViewModel: Provider<ChangeEsimBadgeViewModel>
        lateinit var getSecondPhoneNameUseCase: Provider<GetSecondPhoneNameUseCase>
        lateinit var changeSpNameViewModel: Provider<ChangeSpNameViewModel>
        lateinit var deleteMessageUseCase: Provider<DeleteMessageUseCase>
        lateinit var chatDetailsViewModel: Provider<ChatDetailsViewModel>
        lateinit var deleteChatUseCase: Provider<DeleteChatUseCase>
        lateinit var getAppContactInfoUseCase: Provider<GetAppContactInfoUseCase>
        lateinit var contactsSearchViewModel: Provider<ContactsSearchViewModel>
        lateinit var countryCodeViewModel: Provider<CountryCodeViewModel>
        lateinit var quavaVoViewModel: Provider<QuavaVoViewModel>
        /**
         * Read by branches 29 and 70. Each wraps the result in a freshly constructed
         * TempUserAuthorizationVMHelper, so those two view models get separate helper objects
         * around whatever this provider returns.
         */
        lateinit var fetchTempUserTokenUseCase: Provider<FetchTempUserTokenUseCase>
        lateinit var saveAppContactUseCase: Provider<SaveAppContactUseCase>
        lateinit var deleteAppContactUseCase: Provider<DeleteAppContactUseCase>
        lateinit var firstChoiceViewModel: Provider<FirstChoiceViewModel>
        lateinit var forgotPasswordViewModel: Provider<ForgotPasswordViewModel>
        lateinit var elleDorViewModel: Provider<ElleDorViewModel>
        lateinit var headerDialogViewModel: Provider<HeaderDialogViewModel>
        lateinit var headerPhoneViewModel: Provider<HeaderPhoneViewModel>
        lateinit var headerSearchViewModel: Provider<HeaderSearchViewModel>
        /**
         * Read only by branch 43, which passes its result to MainActivityViewModel as
         * getDiscountPlanUseCase.
         */
        lateinit var getDiscountPlanUseCase: Provider<GetDiscountPlanUseCase>
        lateinit var mainActivityViewModel: Provider<MainActivityViewModel>
        lateinit var mdPaywallViewModel: Provider<MdPaywallViewModel>
        lateinit var mobileDataCountriesViewModel: Provider<MobileDataCountriesViewModel>
        /**
         * Five fields share the type Provider<BundlePaymentManager> and differ only by name.
         * Swapping assignments among them would still compile and would route a payment to a
         * different manager at run time. Branches 51 to 55 construct the Ecompay, Thedex, Webpay,
         * Binance and PayPal bundle managers that carry these names.
         */
        lateinit var ecompayPaymentManager: Provider<BundlePaymentManager>
        lateinit var thedexBundlePaymentManager: Provider<BundlePaymentManager>
        lateinit var webpayBundlePaymentManager: Provider<BundlePaymentManager>
        lateinit var binanceBundlePaymentManager: Provider<BundlePaymentManager>
        lateinit var payPalBundlePaymentManager: Provider<BundlePaymentManager>
        lateinit var mobileDataMainViewModel: Provider<MobileDataMainViewModel>
        lateinit var newYearDropViewModel: Provider<NewYearDropViewModel>
        lateinit var noMatchViewModel: Provider<NoMatchViewModel>
        /**
         * Typed by the NotificationsNetworkService interface. Branch 60 gets its network service
         * only through this field, so GetNotificationsUseCase sees the interface. Branch 61 is
         * where NotificationsNetworkServiceImpl is constructed around esimApiService.
         */
        lateinit var notificationsNetworkService: Provider<NotificationsNetworkService>
        lateinit var getNotificationsUseCase: Provider<GetNotificationsUseCase>
        lateinit var notificationsScreenViewModel: Provider<NotificationsScreenViewModel>
        lateinit var onboardingViewModel: Provider<OnboardingViewModel>
        lateinit var paymentBackupViewModel: Provider<PaymentBackupViewModel>
        lateinit var paymentPlanViewModel: Provider<PaymentPlanViewModel>
        lateinit var paymentTypesViewModel: Provider<PaymentTypesViewModel>
        /**
         * Interface-typed like notificationsNetworkService. Branch 67 wraps its result in a new
         * GetSPPricesUseCase, and branch 68 constructs SPPricesNetworkServiceImpl.
         */
        lateinit var spPricesNetworkService: Provider<SPPricesNetworkService>
        lateinit var phoneDialViewModel: Provider<PhoneDialViewModel>
        lateinit var phonePaywallViewModel: Provider<PhonePaywallViewModel>
        /**
         * Both subscription managers share the type Provider<SubscribeBundlePaymentManager>. In
         * createForIndexBelow100 they are read only by the SubscribeBundleUseCase built inline in
         * branch 70, as its ecompay and paypal arguments. Crossing the two assignments would
         * compile unnoticed.
         */
        lateinit var ecompaySubscribePaymentManager: Provider<SubscribeBundlePaymentManager>
        lateinit var payPalSubscribePaymentManager: Provider<SubscribeBundlePaymentManager>
        lateinit var getGroupBundlesUseCase: Provider<GetGroupBundlesUseCase>
        lateinit var setTempUserPurchaseUseCase: Provider<SetTempUserPurchaseUseCase>
        lateinit var planDetailsViewModel: Provider<PlanDetailsViewModel>
        lateinit var regionPlansViewModel: Provider<RegionPlansViewModel>
        lateinit var getRegionsUseCase: Provider<GetRegionsUseCase>
        /**
         * Read by branch 84, which passes it as the network side of ChangeSPAutoRenewUseCase next
         * to secondPhonesRepository.
         */
        lateinit var spAutoRenewNetworkService: Provider<SPAutoRenewNetworkService>
        lateinit var changeSpAutoRenewUseCase: Provider<ChangeSPAutoRenewUseCase>
        lateinit var secondPhoneNotificationsToggleUseCase: Provider<SecondPhoneNotificationsToggleUseCase>
        lateinit var getSpMultipleNumbersBuyingStatusUseCase: Provider<GetSPMultipleNumbersBuyingStatusUseCase>
        lateinit var secondPhoneMainViewModel: Provider<SecondPhoneMainViewModel>
        /**
         * The four state-filter and state-list providers are shared by branches 90 and 95. Both
         * view models read getSpStatesUseCase, fetchSPStatesUseCase and setStateFilterUseCase;
         * only branch 90 also reads getStateFilterUseCase.
         */
        lateinit var getStateFilterUseCase: Provider<GetStateFilterUseCase>
        lateinit var getSpStatesUseCase: Provider<GetSpStatesUseCase>
        lateinit var fetchSPStatesUseCase: Provider<FetchSPStatesUseCase>
        lateinit var setStateFilterUseCase: Provider<SetStateFilterUseCase>
        lateinit var secondPhoneNumbersViewModel: Provider<SecondPhoneNumbersViewModel>
        lateinit var secondPhoneStatesViewModel: Provider<SecondPhoneStatesViewModel>
        lateinit var securitySettingsViewModel: Provider<SecuritySettingsViewModel>
        lateinit var securityUnlockViewModel: Provider<SecurityUnlockViewModel>
        lateinit var setPinViewModel: Provider<SetPinViewModel>
        /**
         * Branch 99 reads restorePurchasesUseCase and changeSpGlobalMuteToggleUseCase from these
         * fields when it builds SettingsViewModel.
         */
        lateinit var restorePurchasesUseCase: Provider<RestorePurchasesUseCase>
        lateinit var changeSpGlobalMuteToggleUseCase: Provider<ChangeSpGlobalMuteToggleUseCase>
        lateinit var clearTempUserDataUseCase: Provider<ClearTempUserDataUseCase>
        lateinit var settingsViewModel: Provider<SettingsViewModel>
        lateinit var signInViewModel: Provider<SignInViewModel>

        /**
         * One Provider class stands in for many bindings. providerIndex is fixed at construction
         * and picks which constructor createForIndexBelow100 runs. The class keeps both
         * SingletonCImpl and ViewModelCImpl, so a branch can reach app-wide objects and sibling
         * view-model bindings. Nothing checks the generic type argument against the class built
         * for the index.
         */
        class SwitchingProvider<T : Any>(
            val singletonCImpl: SingletonCImpl,
            val viewModelCImpl: ViewModelCImpl,
            val providerIndex: Int,
        ) : Provider<T> {
            /** Creates the instance bound to [providerIndex] for indices 0 to 99. */
            @Suppress("UNCHECKED_CAST")
            fun createForIndexBelow100(): T {
                // Every branch calls a constructor, so each invocation returns a new object; any
                // reuse must come from whatever wraps this provider. Because generics are erased,
                // each `as T` is unchecked. A mismatch between index and expected type surfaces as
                // a ClassCastException where the caller uses the value. Any index outside 0 to 99
                // reaches the else arm and throws AssertionError carrying that index.
                when (providerIndex) {
                    // The onboarding view model mixes all three dependency sources. Context,
                    // analytics, navigator and user-status use cases come from singletonCImpl. The
                    // two phone-country use cases come from viewModelCImpl providers, and
                    // personalization comes from a create* factory. Five small use cases are
                    // constructed inline, so each onboarding view model gets its own copies.
                    0 -> {
                        // All arguments are passed by name, so constructor parameter order does
                        // not matter here. Adding or renaming a constructor parameter, though,
                        // needs a matching edit in this branch.
                        return AdaptiveOnboardingViewModel(
                            applicationContext = singletonCImpl.applicationContextModule.context,
                            analyticsManager = singletonCImpl.analyticsManager.get(),
                            navigator = singletonCImpl.adaptiveOnboardingNavigator.get(),
                            getPhoneCountriesUseCase = viewModelCImpl.getPhoneCountriesUseCase.get(),
                            fetchPhoneCountriesUseCase = viewModelCImpl.fetchPhoneCountriesUseCase.get(),
                            getCountryCodeUseCase = GetCountryCodeUseCase(context = viewModelCImpl.singletonCImpl.applicationContextModule.context),
                            getMobileDataCountriesUseCase = GetMobileDataCountriesUseCase(countriesRepository = viewModelCImpl.singletonCImpl.bundleCountriesRepository.get()),
                            getMdPlanDurationRangeUseCase = GetMdPlanDurationRangeUseCase(adaptiveOnboardingNetworkService = viewModelCImpl.singletonCImpl.adaptiveOnboardingNetworkService.get()),
                            getMdPlanVolumeRangeUseCase = GetMdPlanVolumeRangeUseCase(adaptiveOnboardingNetworkService = viewModelCImpl.singletonCImpl.adaptiveOnboardingNetworkService.get()),
                            personalizationUseCase = viewModelCImpl.createPersonalizationUseCase(),
                            setOnboardingStatusUseCase = viewModelCImpl.setOnboardingStatusUseCase.get(),
                            getUserStatusUseCase = singletonCImpl.getUserStatusUseCase.get(),
                            getUserDataUseCase = singletonCImpl.getUserDataUseCase.get(),
                            getMdAvailableProfilesUseCase = GetMdAvailableProfilesUseCase(esimRemoteConfigRepo = viewModelCImpl.singletonCImpl.esimRemoteConfigRepo.get())
                        ) as T
                    }

                    // Takes only the repository, while branch 2 takes the network service and the
                    // same repository provider. The two use cases share one repository object
                    // exactly when phoneCountriesRepository.get() returns a shared instance.
                    1 -> {
                        return GetPhoneCountriesUseCase(phoneCountriesRepository = singletonCImpl.phoneCountriesRepository.get()) as T
                    }

                    // Pairs phoneCountriesNetworkService with phoneCountriesRepository. Branches
                    // 0, 87 and 90 all read this use case through the fetchPhoneCountriesUseCase
                    // field.
                    2 -> {
                        return FetchPhoneCountriesUseCase(networkService = singletonCImpl.phoneCountriesNetworkService.get(), repository = singletonCImpl.phoneCountriesRepository.get()) as T
                    }

                    // Branches 3 and 4 need the same two collaborators, bundlesNetworkService and
                    // bundlesRepository, listed in opposite order. Named arguments make that order
                    // irrelevant.
                    3 -> {
                        return GetQuavaVoUseCase(networkService = singletonCImpl.bundlesNetworkService.get(), repository = singletonCImpl.bundlesRepository.get()) as T
                    }

                    4 -> {
                        return GetRegionsPlansUseCase(repository = singletonCImpl.bundlesRepository.get(), networkService = singletonCImpl.bundlesNetworkService.get()) as T
                    }

                    // Built on preferencesRepository alone. Branches 0, 36 and 62 obtain it
                    // through the setOnboardingStatusUseCase field rather than constructing it.
                    5 -> {
                        return SetOnboardingStatusUseCase(preferencesRepository = singletonCImpl.preferencesRepository.get()) as T
                    }

                    // A constructor with no arguments. Index 6 yields a bare
                    // AmountPikerViewModel(), and branches 25, 31, 41 and 77 follow the same
                    // pattern for their view models.
                    6 -> {
                        return AmountPikerViewModel() as T
                    }

                    // Branches 7, 26 and 66 build three different contact view models around the
                    // single getContactsUseCase field. Changing that field's binding affects all
                    // three screens at once.
                    7 -> {
                        return AppContactsViewModel(getContactsUseCase = viewModelCImpl.getContactsUseCase.get()) as T
                    }

                    // Branches 8, 12, 23, 33 and 34 build contact use cases on
                    // contactsRepository.get(). Whether lookups, saves and deletes see the same
                    // data depends on that provider returning one shared repository.
                    8 -> {
                        return GetContactsUseCase(repository = singletonCImpl.contactsRepository.get()) as T
                    }

                    // esimRemoteConfigRepo is fetched twice: once inside the inline
                    // GetPhoneNumbersOffersUseCase, reached through viewModelCImpl.singletonCImpl,
                    // and once directly as repo through this provider's singletonCImpl.
                    9 -> {
                        return AvailableNumbersOfferViewModel(analyticsManager = singletonCImpl.analyticsManager.get(), navigator = singletonCImpl.availableNumbersOfferNavigator.get(), getPhoneNumbersOffersUseCase = GetPhoneNumbersOffersUseCase(esimRemoteConfigRepo = viewModelCImpl.singletonCImpl.esimRemoteConfigRepo.get(), networkService = viewModelCImpl.singletonCImpl.secondPhoneOffersNetworkService.get()), repo = singletonCImpl.esimRemoteConfigRepo.get()) as T
                    }

                    // Both blacklist use cases are constructed fresh, and each calls
                    // blacklistNetworkService.get() separately, so one view model makes two get()
                    // calls on that provider.
                    10 -> {
                        return BlockedNumbersViewModel(getBlockedNumbersUseCase = GetBlockedNumbersUseCase(networkService = viewModelCImpl.singletonCImpl.blacklistNetworkService.get()), deleteNumberFromBlacklistUseCase = DeleteNumberFromBlacklistUseCase(networkService = viewModelCImpl.singletonCImpl.blacklistNetworkService.get())) as T
                    }

                    // CallProviderSelector is constructed inline from twilioCallProvider and
                    // meldarexCallProvider, so each CallViewModel owns its selector.
                    // FindSecondPhoneUseCase comes from createFindSecondPhoneUseCase, the same
                    // factory used by branches 18 and 59.
                    11 -> {
                        return CallViewModel(getCallAccessTokensUseCase = singletonCImpl.getCallAccessTokensUseCase.get(), getContactByNumberUseCase = viewModelCImpl.getContactByNumberUseCase.get(), getUserCoinsBalanceUseCase = singletonCImpl.getUserCoinsBalanceUseCase.get(), resources = singletonCImpl.resourceProvider.get(), analyticsManager = singletonCImpl.analyticsManager.get(), findSecondPhoneUseCase = viewModelCImpl.createFindSecondPhoneUseCase(), callProviderSelector = CallProviderSelector(twilioProvider = viewModelCImpl.singletonCImpl.twilioCallProvider.get(), meldarexProvider = viewModelCImpl.singletonCImpl.meldarexCallProvider.get())) as T
                    }

                    // Read through the getContactByNumberUseCase field by branches 11, 18 and 67,
                    // which resolve a number to a contact on the call, chat and dial screens.
                    12 -> {
                        return GetContactByNumberUseCase(repository = singletonCImpl.contactsRepository.get()) as T
                    }

                    // Both name use cases come from viewModelCImpl fields. Those are built in
                    // branches 14 and 15, which both rely on profilesNamesRepository and
                    // userProfilesRepository.
                    13 -> {
                        return ChangeEsimBadgeViewModel(getProfileNameUseCase = viewModelCImpl.getProfileNameUseCase.get(), changeProfileNameUseCase = viewModelCImpl.changeProfileNameUseCase.get(), resources = singletonCImpl.resourceProvider.get()) as T
                    }

                    14 -> {
                        return GetProfileNameUseCase(profilesNamesRepository = singletonCImpl.profilesNamesRepository.get(), userProfilesRepository = singletonCImpl.userProfilesRepository.get()) as T
                    }

                    // Besides the two repositories, this use case takes
                    // userProfilesNetworkService. Branch 50 also receives it through the
                    // changeProfileNameUseCase field.
                    15 -> {
                        return ChangeProfileNameUseCase(userProfilesRepository = singletonCImpl.userProfilesRepository.get(), userProfilesNetworkService = singletonCImpl.userProfilesNetworkService.get(), profilesNamesRepository = singletonCImpl.profilesNamesRepository.get()) as T
                    }

                    // The change-name use case comes from createChangeSecondPhoneNameUseCase, a
                    // factory that branch 88 calls as well. The getter comes from the
                    // getSecondPhoneNameUseCase field.
                    16 -> {
                        return ChangeSpNameViewModel(changeSecondPhoneNameUseCase = viewModelCImpl.createChangeSecondPhoneNameUseCase(), getSecondPhoneNameUseCase = viewModelCImpl.getSecondPhoneNameUseCase.get(), resources = singletonCImpl.resourceProvider.get()) as T
                    }

                    // Needs two repositories, one for names and one for the phones themselves.
                    // Branch 86 also reads secondPhonesRepository.
                    17 -> {
                        return GetSecondPhoneNameUseCase(secondPhoneNamesRepository = singletonCImpl.secondPhoneNamesRepository.get(), secondPhonesRepository = singletonCImpl.secondPhonesRepository.get()) as T
                    }

                    // Message loading and sending come from singletonCImpl, while deletion and
                    // contact lookup come from viewModelCImpl fields. The second-phone finder
                    // comes from a factory call, so each ChatDetailsViewModel gets its own.
                    18 -> {
                        return ChatDetailsViewModel(getChatMessagesUseCase = singletonCImpl.getChatMessagesUseCase.get(), deleteMessageUseCase = viewModelCImpl.deleteMessageUseCase.get(), sendMsgUseCase = singletonCImpl.sendMsgUseCase.get(), provider = singletonCImpl.resourceProvider.get(), getContactByNumberUseCase = viewModelCImpl.getContactByNumberUseCase.get(), navigator = singletonCImpl.chatDetailsNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get(), findSecondPhoneUseCase = viewModelCImpl.createFindSecondPhoneUseCase()) as T
                    }

                    // Both this use case and branch 21 pair a network service with a repository,
                    // one for messages and one for chats.
                    19 -> {
                        return DeleteMessageUseCase(networkService = singletonCImpl.chatMessagesNetworkService.get(), repository = singletonCImpl.chatMessagesRepository.get()) as T
                    }

                    // Chat listing comes from singletonCImpl.getChatsUseCase, and deletion from
                    // the deleteChatUseCase field.
                    20 -> {
                        return ChatsListViewModel(getChatsUseCase = singletonCImpl.getChatsUseCase.get(), deleteChatUseCase = viewModelCImpl.deleteChatUseCase.get(), provider = singletonCImpl.resourceProvider.get(), navigator = singletonCImpl.chatListNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get()) as T
                    }

                    21 -> {
                        return DeleteChatUseCase(networkService = singletonCImpl.chatsNetworkService.get(), repository = singletonCImpl.chatsRepository.get()) as T
                    }

                    // Three blacklist use cases (get, add, delete) are constructed inline from
                    // blacklistNetworkService. Each of them triggers its own get() on that
                    // provider.
                    22 -> {
                        return ContactDetailsViewModel(navigator = singletonCImpl.contactDetailsNavigator.get(), getAppContactInfoUseCase = viewModelCImpl.getAppContactInfoUseCase.get(), analyticsManager = singletonCImpl.analyticsManager.get(), getBlockedNumbersUseCase = GetBlockedNumbersUseCase(networkService = viewModelCImpl.singletonCImpl.blacklistNetworkService.get()), addBlockedNumbersUseCase = AddBlockedNumbersUseCase(networkService = viewModelCImpl.singletonCImpl.blacklistNetworkService.get()), deleteNumberFromBlacklistUseCase = DeleteNumberFromBlacklistUseCase(networkService = viewModelCImpl.singletonCImpl.blacklistNetworkService.get())) as T
                    }

                    23 -> {
                        return GetAppContactInfoUseCase(repository = singletonCImpl.contactsRepository.get()) as T
                    }

                    // Depends only on the contacts-list navigator.
                    24 -> {
                        return ContactsListViewModel(navigator = singletonCImpl.contactsListNavigator.get()) as T
                    }

                    25 -> {
                        return ContactsSearchViewModel() as T
                    }

                    26 -> {
                        return ContactsViewModel(getContactsUseCase = viewModelCImpl.getContactsUseCase.get()) as T
                    }

                    // The application context is passed twice: inside the inline
                    // GetCountryCodeUseCase and directly as context. countrySelectionManager also
                    // feeds branch 67.
                    27 -> {
                        return CountryCodeViewModel(getCountryCodeUseCase = GetCountryCodeUseCase(context = viewModelCImpl.singletonCImpl.applicationContextModule.context), analyticsManager = singletonCImpl.analyticsManager.get(), context = singletonCImpl.applicationContextModule.context, countrySelectionManager = singletonCImpl.countrySelectionManager.get()) as T
                    }

                    // Plan listing goes through the getQuavaVoUseCase field built in branch
                    // 3. Remote config and user status come from singletonCImpl.
                    28 -> {
                        return QuavaVoViewModel(getQuavaVoUseCase = viewModelCImpl.getQuavaVoUseCase.get(), provider = singletonCImpl.resourceProvider.get(), navigator = singletonCImpl.planSelectNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get(), esimRemoteConfigRepo = singletonCImpl.esimRemoteConfigRepo.get(), getUserStatusUseCase = singletonCImpl.getUserStatusUseCase.get()) as T
                    }

                    // ApplyCouponUseCase is built inline from the coupons network service, coupons
                    // repository and setUserCoinsBalanceUseCase. A new
                    // TempUserAuthorizationVMHelper wraps the fetchTempUserTokenUseCase field.
                    29 -> {
                        return CouponViewModel(navigator = singletonCImpl.couponNavigator.get(), applyCouponUseCase = ApplyCouponUseCase(couponsNetworkService = viewModelCImpl.singletonCImpl.couponsNetworkService.get(), couponsRepository = viewModelCImpl.singletonCImpl.couponsRepository.get(), setUserCoinsBalanceUseCase = viewModelCImpl.singletonCImpl.setUserCoinsBalanceUseCase.get()), getUserStatusUseCase = singletonCImpl.getUserStatusUseCase.get(), tempUserAuthorizationVMHelper = TempUserAuthorizationVMHelper(fetchTempUserTokenUseCase = viewModelCImpl.fetchTempUserTokenUseCase.get()), resourceProvider = singletonCImpl.resourceProvider.get()) as T
                    }

                    // Combines tempUserRepository, tempUserNetworkService and a fresh refresh use
                    // case from createRefreshUserDataUseCase, the same factory that branch 72
                    // uses.
                    30 -> {
                        return FetchTempUserTokenUseCase(tempUserRepository = singletonCImpl.tempUserRepository.get(), networkService = singletonCImpl.tempUserNetworkService.get(), refreshUserDataUseCase = viewModelCImpl.createRefreshUserDataUseCase()) as T
                    }

                    31 -> {
                        return DaysPikerViewModel() as T
                    }

                    // Save and delete come from the fields built in branches 33 and 34, both on
                    // contactsRepository.
                    32 -> {
                        return EditContactViewModel(navigator = singletonCImpl.editContactNavigator.get(), saveAppContactUseCase = viewModelCImpl.saveAppContactUseCase.get(), deleteAppContactUseCase = viewModelCImpl.deleteAppContactUseCase.get(), resourceProvider = singletonCImpl.resourceProvider.get()) as T
                    }

                    33 -> {
                        return SaveAppContactUseCase(repository = singletonCImpl.contactsRepository.get()) as T
                    }

                    34 -> {
                        return DeleteAppContactUseCase(repository = singletonCImpl.contactsRepository.get()) as T
                    }

                    35 -> {
                        return ZalviMexViewModel(navigator = singletonCImpl.zalviMexNavigator.get()) as T
                    }

                    36 -> {
                        return FirstChoiceViewModel(navigator = singletonCImpl.firstChoiceNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get(), setOnboardingStatusUseCase = viewModelCImpl.setOnboardingStatusUseCase.get()) as T
                    }

                    // Validation is supplied by createFieldsValidationUseCase. Branch 38
                    // separately builds a bare FieldsValidatorImpl with no arguments.
                    37 -> {
                        return ForgotPasswordViewModel(fieldsValidationUseCase = viewModelCImpl.createFieldsValidationUseCase()) as T
                    }

                    38 -> {
                        return FieldsValidatorImpl() as T
                    }

                    // Two use cases are built inline, both on bundleCountriesRepository.
                    // GetElleDorUseCase also takes the getRegionsPlansUseCase field, so global
                    // plans depend on the region-plans binding of branch 4.
                    39 -> {
                        return ElleDorViewModel(loadGlobalBundlesUseCase = LoadGlobalBundlesUseCase(networkService = viewModelCImpl.singletonCImpl.bundlesNetworkService.get(), countriesRepository = viewModelCImpl.singletonCImpl.bundleCountriesRepository.get()), getElleDorUseCase = GetElleDorUseCase(countriesRepository = viewModelCImpl.singletonCImpl.bundleCountriesRepository.get(), getRegionsPlansUseCase = viewModelCImpl.getRegionsPlansUseCase.get()), navigator = singletonCImpl.planSelectNavigator.get(), provider = singletonCImpl.resourceProvider.get()) as T
                    }

                    40 -> {
                        return HeaderDialogViewModel(provider = singletonCImpl.resourceProvider.get()) as T
                    }

                    41 -> {
                        return HeaderPhoneViewModel() as T
                    }

                    42 -> {
                        return HeaderSearchViewModel(provider = singletonCImpl.resourceProvider.get()) as T
                    }

                    // MainActivityViewModel gets a freshly constructed PayPalDeepLinkHandler. That
                    // handler is fed three PayPal result managers and the shared coroutineScope
                    // from singletonCImpl, and branch 70 passes the same two md result managers to
                    // PlanDetailsViewModel.
                    43 -> {
                        return MainActivityViewModel(getCurrentSecuritySettingsUseCase = GetCurrentSecuritySettingsUseCase(repository = viewModelCImpl.singletonCImpl.securitySettingsRepository.get()), getUserStatusUseCase = singletonCImpl.getUserStatusUseCase.get(), getLockStateUseCase = singletonCImpl.getLockStateUseCase.get(), getDiscountPlanUseCase = viewModelCImpl.getDiscountPlanUseCase.get(), getPhoneNumbersUseCase = viewModelCImpl.createGetPhoneNumbersUseCase(), initialDataStateManager = singletonCImpl.initialDataStateManager.get(), setLockStateUseCase = singletonCImpl.setLockStateUseCase.get(), binanceSignInManager = singletonCImpl.binanceSignInManager.get(), payPalDeepLinkHandler = PayPalDeepLinkHandler(payPalStatusPaymentManager = viewModelCImpl.singletonCImpl.payPalStatusPaymentManager.get(), payPalMdPaymentResultManager = viewModelCImpl.singletonCImpl.payPalMdPaymentResultManager.get(), payPalMdSubscriptionPaymentResultManager = viewModelCImpl.singletonCImpl.payPalMdSubscriptionPaymentResultManager.get(), coroutineScope = viewModelCImpl.singletonCImpl.coroutineScope.get())) as T
                    }

                    // Needs only bundlesNetworkService, and reaches MainActivityViewModel through
                    // the getDiscountPlanUseCase field.
                    44 -> {
                        return GetDiscountPlanUseCase(networkService = singletonCImpl.bundlesNetworkService.get()) as T
                    }

                    // createGetUserProfilesUseCase is a factory call, so this view model and those
                    // in branches 50 and 70 each get their own profiles use case instance.
                    45 -> {
                        return ManageSubscriptionViewModel(getUserProfilesUseCase = viewModelCImpl.createGetUserProfilesUseCase()) as T
                    }

                    46 -> {
                        return MdCheckoutAllViewModel(analyticsManager = singletonCImpl.analyticsManager.get()) as T
                    }

                    47 -> {
                        return MdCheckoutDefaultViewModel(selectedPaymentTypeManager = singletonCImpl.selectedPaymentTypeManager.get(), analyticsManager = singletonCImpl.analyticsManager.get()) as T
                    }

                    48 -> {
                        return MdPaywallViewModel(analyticsManager = singletonCImpl.analyticsManager.get(), navigator = singletonCImpl.mdPaywallNavigator.get()) as T
                    }

                    49 -> {
                        return MobileDataCountriesViewModel(provider = singletonCImpl.resourceProvider.get(), getMobileDataCountriesUseCase = GetMobileDataCountriesUseCase(countriesRepository = viewModelCImpl.singletonCImpl.bundleCountriesRepository.get()), navigator = singletonCImpl.planSelectNavigator.get(), context = singletonCImpl.applicationContextModule.context) as T
                    }

                    // The widest constructor in this range takes nineteen arguments. Six use cases
                    // are built inline here: question banner, available profiles, active coupon,
                    // delete profile, and others. Five come from create* factories, and the rest
                    // from singletonCImpl or viewModelCImpl fields.
                    50 -> {
                        return MobileDataMainViewModel(resourceProvider = singletonCImpl.resourceProvider.get(), getUserProfilesUseCase = viewModelCImpl.createGetUserProfilesUseCase(), getSpecialOffersUseCase = singletonCImpl.getSpecialOffersUseCase.get(), triggerSpecialOfferShowUseCase = singletonCImpl.triggerSpecialOfferShowUseCase.get(), changeProfileNameUseCase = viewModelCImpl.changeProfileNameUseCase.get(), getUserStatusUseCase = singletonCImpl.getUserStatusUseCase.get(), buyBundleUseCase = viewModelCImpl.createBuyBundleUseCase(), shouldShowPlayNetTooltipUseCase = singletonCImpl.getUserStatusUseCase.get(), navigator = singletonCImpl.mobileDataMainNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get(), getMdSelteTixDataUseCase = GetMdSelteTixDataUseCase(esimRemoteConfigRepo = viewModelCImpl.singletonCImpl.esimRemoteConfigRepo.get(), preferencesRepository = viewModelCImpl.singletonCImpl.preferencesRepository.get()), getMdAvailableProfilesUseCase = GetMdAvailableProfilesUseCase(esimRemoteConfigRepo = viewModelCImpl.singletonCImpl.esimRemoteConfigRepo.get()), getMostSuitableProfileUseCase = viewModelCImpl.createGetMostSuitableProfileUseCase(), getActiveMdCouponUseCase = GetActiveMdCouponUseCase(couponsRepository = viewModelCImpl.singletonCImpl.couponsRepository.get()), expiredPlansTabTrackerUseCase = singletonCImpl.expiredPlansTabTrackerUseCase.get(), reactivateEsimUseCase = viewModelCImpl.createReactivateEsimUseCase(), deleteProfileUseCase = DeleteProfileUseCase(userProfilesRepository = viewModelCImpl.singletonCImpl.userProfilesRepository.get(), userProfilesNetworkService = viewModelCImpl.singletonCImpl.userProfilesNetworkService.get())) as T
                    }

                    // Branches 51 and 71 take identical dependencies: esimApiService, context, a
                    // fresh checkout-data use case and the shared coroutineScope. They differ only
                    // in the class constructed, bundle payment in one and subscription in the
                    // other.
                    51 -> {
                        return EcompayPaymentManagerImpl(esimApiService = singletonCImpl.esimApiService.get(), context = singletonCImpl.applicationContextModule.context, getUserCheckoutDataUseCase = viewModelCImpl.createGetUserCheckoutDataUseCase(), coroutineScope = singletonCImpl.coroutineScope.get()) as T
                    }

                    // Branches 52, 53 and 54 share one constructor shape: esimApiService,
                    // planDetailsNavigator and coroutineScope. Only the implementing class differs
                    // between them.
                    52 -> {
                        return ThedexBundlePaymentManagerImpl(esimApiService = singletonCImpl.esimApiService.get(), navigator = singletonCImpl.planDetailsNavigator.get(), coroutineScope = singletonCImpl.coroutineScope.get()) as T
                    }

                    53 -> {
                        return WebpayBundlePaymentManagerImpl(esimApiService = singletonCImpl.esimApiService.get(), navigator = singletonCImpl.planDetailsNavigator.get(), coroutineScope = singletonCImpl.coroutineScope.get()) as T
                    }

                    54 -> {
                        return BinanceBundlePaymentManagerImpl(esimApiService = singletonCImpl.esimApiService.get(), navigator = singletonCImpl.planDetailsNavigator.get(), coroutineScope = singletonCImpl.coroutineScope.get()) as T
                    }

                    // The PayPal bundle manager takes esimApiService alone, with no navigator or
                    // scope, unlike the three managers before it.
                    55 -> {
                        return PayPalBundlePaymentManagerImpl(esimApiService = singletonCImpl.esimApiService.get()) as T
                    }

                    // createGetPhoneNumbersUseCase and createShouldShowNySplashUseCase are factory
                    // calls shared with branch 88. Each view model receives separate instances.
                    56 -> {
                        return NewYearDropViewModel(analyticsManager = singletonCImpl.analyticsManager.get(), navigator = singletonCImpl.newYearDropSplashNavigator.get(), shouldShowNySplashUseCase = viewModelCImpl.createShouldShowNySplashUseCase(), getPhoneNumbersUseCase = viewModelCImpl.createGetPhoneNumbersUseCase(), resourceProvider = singletonCImpl.resourceProvider.get()) as T
                    }

                    57 -> {
                        return NoMatchViewModel(analyticsManager = singletonCImpl.analyticsManager.get(), navigator = singletonCImpl.noMatchNavigator.get()) as T
                    }

                    58 -> {
                        return NotificationPermissionViewModel(analyticsManager = singletonCImpl.analyticsManager.get(), navigator = singletonCImpl.notificationPermissionNavigator.get()) as T
                    }

                    // GetNotificationsUseCase comes from the field backed by branch 60. That in
                    // turn depends on the notificationsNetworkService field backed by branch 61,
                    // so asking for this view model pulls in a chain of three bindings.
                    59 -> {
                        return NotificationsScreenViewModel(getNotificationsUseCase = viewModelCImpl.getNotificationsUseCase.get(), findSecondPhoneUseCase = viewModelCImpl.createFindSecondPhoneUseCase(), navigator = singletonCImpl.notificationsNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get()) as T
                    }

                    60 -> {
                        return GetNotificationsUseCase(networkService = viewModelCImpl.notificationsNetworkService.get()) as T
                    }

                    61 -> {
                        return NotificationsNetworkServiceImpl(esimApiService = singletonCImpl.esimApiService.get()) as T
                    }

                    62 -> {
                        return OnboardingViewModel(navigator = singletonCImpl.onboardingNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get(), setOnboardingStatusUseCase = viewModelCImpl.setOnboardingStatusUseCase.get()) as T
                    }

                    // Branches 63 and 65 both read unifiedPaymentManager from singletonCImpl.
                    // Branch 65 also reads selectedPaymentTypeManager, which branch 47 uses as
                    // well.
                    63 -> {
                        return PaymentBackupViewModel(unifiedPaymentManager = singletonCImpl.unifiedPaymentManager.get()) as T
                    }

                    64 -> {
                        return PaymentPlanViewModel(analyticsManager = singletonCImpl.analyticsManager.get()) as T
                    }

                    65 -> {
                        return PaymentTypesViewModel(selectedPaymentTypeManager = singletonCImpl.selectedPaymentTypeManager.get(), unifiedPaymentManager = singletonCImpl.unifiedPaymentManager.get()) as T
                    }

                    66 -> {
                        return PhoneContactsViewModel(getContactsUseCase = viewModelCImpl.getContactsUseCase.get()) as T
                    }

                    // GetSPPricesUseCase is wrapped fresh around the spPricesNetworkService field.
                    // Contact lookup reuses the getContactByNumberUseCase field.
                    67 -> {
                        return PhoneDialViewModel(navigator = singletonCImpl.phoneDialNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get(), getSPPricesUseCase = GetSPPricesUseCase(networkService = viewModelCImpl.spPricesNetworkService.get()), getContactByNumberUseCase = viewModelCImpl.getContactByNumberUseCase.get(), countrySelectionManager = singletonCImpl.countrySelectionManager.get()) as T
                    }

                    68 -> {
                        return SPPricesNetworkServiceImpl(esimApiService = singletonCImpl.esimApiService.get()) as T
                    }

                    69 -> {
                        return PhonePaywallViewModel(analyticsManager = singletonCImpl.analyticsManager.get(), navigator = singletonCImpl.phonePaywallNavigator.get()) as T
                    }

                    // SubscribeBundleUseCase is assembled inline from the two subscription-manager
                    // fields, profile repositories, three factory-made use cases, analytics,
                    // coroutineScope and user status. The view model also gets a fresh
                    // TempUserAuthorizationVMHelper and an inline GetActiveMdCouponUseCase, passed
                    // as getMostSuitableCountryCouponUseCase.
                    70 -> {
                        return PlanDetailsViewModel(getUserStatusUseCase = singletonCImpl.getUserStatusUseCase.get(), buyBundleUseCase = viewModelCImpl.createBuyBundleUseCase(), subscribeBundleUseCase = SubscribeBundleUseCase(ecompaySubscribeBundlePaymentManager = viewModelCImpl.ecompaySubscribePaymentManager.get(), paypalSubscribeBundlePaymentManager = viewModelCImpl.payPalSubscribePaymentManager.get(), getUserProfilesUseCase = viewModelCImpl.createGetUserProfilesUseCase(), userProfilesRepository = viewModelCImpl.singletonCImpl.userProfilesRepository.get(), profilesNetworkService = viewModelCImpl.singletonCImpl.userProfilesNetworkService.get(), setHasActiveBuyingUseCase = viewModelCImpl.createSetHasActiveBuyingUseCase(), refreshCouponsUseCase = viewModelCImpl.createRefreshCouponsUseCase(), analyticsManager = viewModelCImpl.singletonCImpl.analyticsManager.get(), coroutineScope = viewModelCImpl.singletonCImpl.coroutineScope.get(), getUserStatusUseCase = viewModelCImpl.singletonCImpl.getUserStatusUseCase.get()), resourceProvider = singletonCImpl.resourceProvider.get(), navigator = singletonCImpl.planDetailsNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get(), getGroupBundlesUseCase = viewModelCImpl.getGroupBundlesUseCase.get(), getBundlesForTopUpUseCase = GetBundlesForTopUpUseCase(bundlesNetworkService = viewModelCImpl.singletonCImpl.bundlesNetworkService.get()), setTempUserPurchaseUseCase = viewModelCImpl.setTempUserPurchaseUseCase.get(), tempUserAuthorizationVMHelper = TempUserAuthorizationVMHelper(fetchTempUserTokenUseCase = viewModelCImpl.fetchTempUserTokenUseCase.get()), getMostSuitableCountryCouponUseCase = GetActiveMdCouponUseCase(couponsRepository = viewModelCImpl.singletonCImpl.couponsRepository.get()), userCheckoutManager = singletonCImpl.userCheckoutManager.get(), payPalMdPaymentResultManager = singletonCImpl.payPalMdPaymentResultManager.get(), payPalMdSubscriptionPaymentResultManager = singletonCImpl.payPalMdSubscriptionPaymentResultManager.get(), coroutineScope = singletonCImpl.coroutineScope.get()) as T
                    }

                    71 -> {
                        return EcompaySubPaymentManagerImpl(esimApiService = singletonCImpl.esimApiService.get(), context = singletonCImpl.applicationContextModule.context, getUserCheckoutDataUseCase = viewModelCImpl.createGetUserCheckoutDataUseCase(), coroutineScope = singletonCImpl.coroutineScope.get()) as T
                    }

                    // Three PayPal use cases are built inline, each calling
                    // payPalNetworkService.get(). Only PayPalSubscribeProfileUseCase also receives
                    // a refresh use case from createRefreshUserDataUseCase.
                    72 -> {
                        return PayPalSubPaymentManagerImpl(getUserDataUseCase = singletonCImpl.getUserDataUseCase.get(), payPalVaultSetupTokenUseCase = PayPalVaultSetupTokenUseCase(network = viewModelCImpl.singletonCImpl.payPalNetworkService.get()), payPalSubscribeProfileUseCase = PayPalSubscribeProfileUseCase(network = viewModelCImpl.singletonCImpl.payPalNetworkService.get(), refreshUserDataUseCase = viewModelCImpl.createRefreshUserDataUseCase()), payPalRenewProfileUseCase = PayPalRenewProfileUseCase(network = viewModelCImpl.singletonCImpl.payPalNetworkService.get())) as T
                    }

                    // Builds from bundlesRepository only. Unlike branches 3 and 4, this use case
                    // has no network service.
                    73 -> {
                        return GetGroupBundlesUseCase(repository = singletonCImpl.bundlesRepository.get()) as T
                    }

                    74 -> {
                        return SetTempUserPurchaseUseCase(repository = singletonCImpl.tempUserRepository.get()) as T
                    }

                    // Reactivation comes from createReactivateEsimUseCase, the same factory that
                    // branch 50 calls.
                    75 -> {
                        return PlanSettingsViewModel(navigator = singletonCImpl.planSettingsNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get(), reactivateEsimUseCase = viewModelCImpl.createReactivateEsimUseCase()) as T
                    }

                    76 -> {
                        return PlanTypeSelectViewModel(analyticsManager = singletonCImpl.analyticsManager.get()) as T
                    }

                    77 -> {
                        return QrCodeViewModel() as T
                    }

                    // The available-profiles use case is built inline from esimRemoteConfigRepo.
                    // The most-suitable-profile selection comes from
                    // createGetMostSuitableProfileUseCase, which branch 50 also uses.
                    78 -> {
                        return IxviNixViewModel(navigator = singletonCImpl.ixviNixNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get(), getMdAvailableProfilesUseCase = GetMdAvailableProfilesUseCase(esimRemoteConfigRepo = viewModelCImpl.singletonCImpl.esimRemoteConfigRepo.get()), getMostSuitableProfileUseCase = viewModelCImpl.createGetMostSuitableProfileUseCase(), resourceProvider = singletonCImpl.resourceProvider.get()) as T
                    }

                    79 -> {
                        return RegionPlansViewModel(resourceProvider = singletonCImpl.resourceProvider.get(), getRegionsPlansUseCase = viewModelCImpl.getRegionsPlansUseCase.get(), navigator = singletonCImpl.planSelectNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get()) as T
                    }

                    // Region data flows through the getRegionsUseCase field built in branch 81 on
                    // bundleCountriesRepository.
                    80 -> {
                        return RegionsViewModel(context = singletonCImpl.applicationContextModule.context, getRegionsUseCase = viewModelCImpl.getRegionsUseCase.get(), navigator = singletonCImpl.planSelectNavigator.get()) as T
                    }

                    81 -> {
                        return GetRegionsUseCase(repository = singletonCImpl.bundleCountriesRepository.get()) as T
                    }

                    82 -> {
                        return SPDetailsViewModel(navigator = singletonCImpl.spDetailsNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get(), esimRemoteConfigRepo = singletonCImpl.esimRemoteConfigRepo.get()) as T
                    }

                    // Auto-renew and notification toggles come from fields built in branches 84
                    // and 86. Both of those write through secondPhonesRepository alongside their
                    // network services.
                    83 -> {
                        return SPSettingsViewModel(getSecondPhonesUseCase = viewModelCImpl.createGetSecondPhonesUseCase(), changeSPAutoRenewUseCase = viewModelCImpl.changeSpAutoRenewUseCase.get(), resourceProvider = singletonCImpl.resourceProvider.get(), analyticsManager = singletonCImpl.analyticsManager.get(), navigator = singletonCImpl.spSettingsNavigator.get(), getUserCoinsBalanceUseCase = singletonCImpl.getUserCoinsBalanceUseCase.get(), secondPhoneNotificationsToggleUseCase = viewModelCImpl.secondPhoneNotificationsToggleUseCase.get()) as T
                    }

                    84 -> {
                        return ChangeSPAutoRenewUseCase(networkService = viewModelCImpl.spAutoRenewNetworkService.get(), repository = singletonCImpl.secondPhonesRepository.get()) as T
                    }

                    // Wraps esimApiService behind the SPAutoRenewNetworkService type that branch
                    // 84 reads through the spAutoRenewNetworkService field.
                    85 -> {
                        return SPAutoRenewNetworkServiceImpl(esimApiService = singletonCImpl.esimApiService.get()) as T
                    }

                    86 -> {
                        return SecondPhoneNotificationsToggleUseCase(networkService = singletonCImpl.secondPhoneNotificationsNetworkService.get(), repository = singletonCImpl.secondPhonesRepository.get()) as T
                    }

                    // Combines the two phone-country fields with an inline GetCountryCodeUseCase.
                    // Like branch 27, it passes the application context both inside that use case
                    // and directly.
                    87 -> {
                        return NorteRelViewModel(getPhoneCountriesUseCase = viewModelCImpl.getPhoneCountriesUseCase.get(), fetchPhoneCountriesUseCase = viewModelCImpl.fetchPhoneCountriesUseCase.get(), getCountryCodeUseCase = GetCountryCodeUseCase(context = viewModelCImpl.singletonCImpl.applicationContextModule.context), navigator = singletonCImpl.norteRelNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get(), context = singletonCImpl.applicationContextModule.context, getUserDataUseCase = singletonCImpl.getUserDataUseCase.get(), resourceProvider = singletonCImpl.resourceProvider.get()) as T
                    }

                    // Twenty arguments. Six factory calls supply the phone, refresh, rename,
                    // verification, paging and splash use cases. Four use cases are built inline
                    // from esimRemoteConfigRepo, verificationNumbersRepository, nyDropsPreferences
                    // and couponsRepository, and couponsRepository is fetched twice.
                    88 -> {
                        return SecondPhoneMainViewModel(getUserCoinsBalanceUseCase = singletonCImpl.getUserCoinsBalanceUseCase.get(), getSecondPhonesUseCase = viewModelCImpl.createGetSecondPhonesUseCase(), setLockStateUseCase = singletonCImpl.setLockStateUseCase.get(), refreshUserFullDataUseCase = viewModelCImpl.createRefreshUserFullDataUseCase(), getUserStatusUseCase = singletonCImpl.getUserStatusUseCase.get(), changeSecondPhoneNameUseCase = viewModelCImpl.createChangeSecondPhoneNameUseCase(), navigator = singletonCImpl.secondPhoneListNavigator.get(), provider = singletonCImpl.resourceProvider.get(), analyticsManager = singletonCImpl.analyticsManager.get(), getSPMultipleNumbersBuyingStatusUseCase = viewModelCImpl.getSpMultipleNumbersBuyingStatusUseCase.get(), getSpAvailableNumbersUseCase = GetSpAvailableNumbersUseCase(esimRemoteConfigRepo = viewModelCImpl.singletonCImpl.esimRemoteConfigRepo.get()), getPhoneNumbersUseCase = viewModelCImpl.createGetPhoneNumbersUseCase(), fetchVerificationNumbersUseCase = viewModelCImpl.createFetchVerificationNumbersUseCase(), syneVikManager = singletonCImpl.syneVikManager.get(), getVerificationNumbersUseCase = GetVerificationNumbersUseCase(repository = viewModelCImpl.singletonCImpl.verificationNumbersRepository.get()), loadUserPhonesPageUseCase = viewModelCImpl.createLoadUserPhonesPageUseCase(), getShowServiceNoticeFlagUseCase = GetShowServiceNoticeFlagUseCase(esimRemoteConfigRepo = viewModelCImpl.singletonCImpl.esimRemoteConfigRepo.get()), shouldShowNySplashUseCase = viewModelCImpl.createShouldShowNySplashUseCase(), shouldShowNyBannerUseCase = ShouldShowNyBannerUseCase(esimRemoteConfigRepo = viewModelCImpl.singletonCImpl.esimRemoteConfigRepo.get(), nyDropsPreferences = viewModelCImpl.singletonCImpl.nyDropsPreferences.get(), couponsRepository = viewModelCImpl.singletonCImpl.couponsRepository.get()), getCouponsUpdateFlowUseCase = GetCouponsUpdateFlowUseCase(couponsRepository = viewModelCImpl.singletonCImpl.couponsRepository.get())) as T
                    }

                    89 -> {
                        return GetSPMultipleNumbersBuyingStatusUseCase(networkService = singletonCImpl.getStatusSPMultipleNumbersNetworkService.get()) as T
                    }

                    // Reads all four state-related fields plus the phone-country fields.
                    // GetVerificationNumbersUseCase is constructed inline, the same way as in
                    // branch 88.
                    90 -> {
                        return SecondPhoneNumbersViewModel(resourceProvider = singletonCImpl.resourceProvider.get(), getPhoneNumbersUseCase = viewModelCImpl.createGetPhoneNumbersUseCase(), fetchPhoneCountriesUseCase = viewModelCImpl.fetchPhoneCountriesUseCase.get(), getPhoneCountriesUseCase = viewModelCImpl.getPhoneCountriesUseCase.get(), getStateFilterUseCase = viewModelCImpl.getStateFilterUseCase.get(), navigator = singletonCImpl.secondPhoneNumbersNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get(), getSpStatesUseCase = viewModelCImpl.getSpStatesUseCase.get(), fetchSPStatesUseCase = viewModelCImpl.fetchSPStatesUseCase.get(), setStateFilterUseCase = viewModelCImpl.setStateFilterUseCase.get(), getUserDataUseCase = singletonCImpl.getUserDataUseCase.get(), getVerificationNumbersUseCase = GetVerificationNumbersUseCase(repository = viewModelCImpl.singletonCImpl.verificationNumbersRepository.get()), numberTypeSelectionManager = singletonCImpl.numberTypeSelectionManager.get()) as T
                    }

                    91 -> {
                        return GetStateFilterUseCase(repository = singletonCImpl.spStatesRepository.get()) as T
                    }

                    // Branches 92 and 93 take the same two arguments, phoneStatesNetworkService
                    // and spStatesRepository. The filter getter and setter in branches 91 and 94
                    // take the repository only.
                    92 -> {
                        return GetSpStatesUseCase(networkService = singletonCImpl.phoneStatesNetworkService.get(), repository = singletonCImpl.spStatesRepository.get()) as T
                    }

                    93 -> {
                        return FetchSPStatesUseCase(networkService = singletonCImpl.phoneStatesNetworkService.get(), repository = singletonCImpl.spStatesRepository.get()) as T
                    }

                    94 -> {
                        return SetStateFilterUseCase(repository = singletonCImpl.spStatesRepository.get()) as T
                    }

                    95 -> {
                        return SecondPhoneStatesViewModel(getSpStatesUseCase = viewModelCImpl.getSpStatesUseCase.get(), fetchSPStatesUseCase = viewModelCImpl.fetchSPStatesUseCase.get(), setStateFilterUseCase = viewModelCImpl.setStateFilterUseCase.get(), navigator = singletonCImpl.secondPhoneStatesNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get()) as T
                    }

                    // Branches 96, 97 and 98 each construct their own security-settings use cases
                    // on securitySettingsRepository and share securityNavigator. Branch 97 also
                    // sets the lock state through setLockStateUseCase.
                    96 -> {
                        return SecuritySettingsViewModel(navigator = singletonCImpl.securityNavigator.get(), context = singletonCImpl.applicationContextModule.context, getCurrentSecuritySettingsUseCase = GetCurrentSecuritySettingsUseCase(repository = viewModelCImpl.singletonCImpl.securitySettingsRepository.get()), setSecuritySettingsUseCase = SetSecuritySettingsUseCase(repository = viewModelCImpl.singletonCImpl.securitySettingsRepository.get()), resourceProvider = singletonCImpl.resourceProvider.get()) as T
                    }

                    97 -> {
                        return SecurityUnlockViewModel(navigator = singletonCImpl.securityNavigator.get(), setSecuritySettingsUseCase = SetSecuritySettingsUseCase(repository = viewModelCImpl.singletonCImpl.securitySettingsRepository.get()), getCurrentSecuritySettingsUseCase = GetCurrentSecuritySettingsUseCase(repository = viewModelCImpl.singletonCImpl.securitySettingsRepository.get()), setLockStateUseCase = singletonCImpl.setLockStateUseCase.get()) as T
                    }

                    98 -> {
                        return SetPinViewModel(navigator = singletonCImpl.securityNavigator.get(), setSecuritySettingsUseCase = SetSecuritySettingsUseCase(repository = viewModelCImpl.singletonCImpl.securitySettingsRepository.get())) as T
                    }

                    // The last index handled by this method. The Binance sign-in use case comes
                    // from createBinanceSignInUseCase, while binanceSignInManager is the same
                    // singletonCImpl binding that branch 43 reads.
                    99 -> {
                        return SettingsViewModel(getUserStatusUseCase = singletonCImpl.getUserStatusUseCase.get(), getUserDataUseCase = singletonCImpl.getUserDataUseCase.get(), logoutUseCase = singletonCImpl.logoutUseCase.get(), navigator = singletonCImpl.settingsNavigator.get(), analyticsManager = singletonCImpl.analyticsManager.get(), restorePurchasesUseCase = viewModelCImpl.restorePurchasesUseCase.get(), provider = singletonCImpl.resourceProvider.get(), changeSpGlobalMuteToggleUseCase = viewModelCImpl.changeSpGlobalMuteToggleUseCase.get(), binanceSignInUseCase = viewModelCImpl.createBinanceSignInUseCase(), binanceSignInManager = singletonCImpl.binanceSignInManager.get()) as T
                    }

                    else -> throw AssertionError(providerIndex)
                }
            }
        }
    }

}
