/*
 * Builds the per-view-model dependency container. ViewModelCImpl receives the singleton component
 * and three module instances, then sets up one Provider field per binding. Each field is a
 * SwitchingProvider keyed by a distinct integer from 0 to 145 and given both the singleton
 * component and this component. Bindings shared inside one component instance, mostly use cases,
 * network services and payment managers, are wrapped in DoubleCheck.provider, so the first get()
 * builds and caches the object; view model providers are left unwrapped and get no caching at this
 * level. Fields are assigned top to bottom, property initializers first and then the init block,
 * so every provider exists once construction returns and callers obtain instances by calling get()
 * on these fields afterwards.
 */
package com.velrato.app;

import com.velrato.MainActivityViewModel;
import com.velrato.core_resources.domain.FieldsValidator;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;
import com.velrato.feature.adaptive_onboarding.md_paywall.MdPaywallViewModel;
import com.velrato.feature.adaptive_onboarding.no_match.NoMatchViewModel;
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallViewModel;
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferViewModel;
import com.velrato.feature.second_phone.ny_drops.presentation.NewYearDropViewModel;
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordViewModel;
import com.velrato.feature_buy_mobile_data.amount_picker.presentation.AmountPikerViewModel;
import com.velrato.feature_buy_mobile_data.days_picker.presentation.DaysPikerViewModel;
import com.velrato.feature_buy_mobile_data.domain.GetQuavaVoUseCase;
import com.velrato.feature_buy_mobile_data.domain.GetGroupBundlesUseCase;
import com.velrato.feature_buy_mobile_data.domain.GetRegionsPlansUseCase;
import com.velrato.feature_buy_mobile_data.domain.GetRegionsUseCase;
import com.velrato.feature_buy_mobile_data.global_plans.ElleDorViewModel;
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsViewModel;
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager;
import com.velrato.feature_buy_mobile_data.plan_details.domain.SubscribeBundlePaymentManager;
import com.velrato.feature_buy_mobile_data.plan_type_region.RegionsViewModel;
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanTypeSelectViewModel;
import com.velrato.feature_buy_mobile_data.presentation.QuavaVoViewModel;
import com.velrato.feature_buy_mobile_data.presentation.MobileDataCountriesViewModel;
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.IxviNixViewModel;
import com.velrato.feature_buy_mobile_data.region_plans.RegionPlansViewModel;
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeViewModel;
import com.velrato.feature_change_sp_name.ChangeSpNameViewModel;
import com.velrato.feature_countries_code.presentation.CountryCodeViewModel;
import com.velrato.feature_coupons.presentation.CouponViewModel;
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeViewModel;
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexViewModel;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel;
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsViewModel;
import com.velrato.feature_notifications.domain.GetNotificationsUseCase;
import com.velrato.feature_notifications.domain.NotificationsNetworkService;
import com.velrato.feature_notifications.notification_permission.NotificationPermissionViewModel;
import com.velrato.feature_notifications.presentation.NotificationsScreenViewModel;
import com.velrato.feature_onboarding.first_choice.FirstChoiceViewModel;
import com.velrato.feature_onboarding.onboarding.OnboardingViewModel;
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupViewModel;
import com.velrato.feature_payment.payment_methods.presentation.PaymentTypesViewModel;
import com.velrato.feature_payment.payment_plan.presentation.PaymentPlanViewModel;
import com.velrato.feature_payment.presentation.md_checkout.details_all.MdCheckoutAllViewModel;
import com.velrato.feature_payment.presentation.md_checkout.details_default.MdCheckoutDefaultViewModel;
import com.velrato.feature_second_phone.settings.domain.ChangeSPAutoRenewUseCase;
import com.velrato.feature_second_phone.settings.domain.SPAutoRenewNetworkService;
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsViewModel;
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel;
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialViewModel;
import com.velrato.feature_second_phone_chats.ChatsViewModelModule;
import com.velrato.feature_second_phone_chats.common.domain.DeleteChatUseCase;
import com.velrato.feature_second_phone_chats.details.domain.DeleteMessageUseCase;
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsViewModel;
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListViewModel;
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel;
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersViewModel;
import com.velrato.feature_second_phone_contacts.presentation.common.ContactsViewModel;
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsViewModel;
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchViewModel;
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListViewModel;
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactViewModel;
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel;
import com.velrato.feature_second_phone_header.HeaderPhoneViewModel;
import com.velrato.feature_subscription.presentation.manage_subscription.ManageSubscriptionViewModel;
import com.velrato.feature_top_up_balance.TopUpBalanceVmModule;
import com.velrato.rep_plans.domain.GetDiscountPlanUseCase;
import com.velrato.rep_profile.domain.ChangeProfileNameUseCase;
import com.velrato.rep_profile.domain.GetProfileNameUseCase;
import com.velrato.rep_second_phone.domain.GetSecondPhoneNameUseCase;
import com.velrato.rep_second_phone.domain.SPPricesNetworkService;
import com.velrato.rep_second_phone_contacts.domain.DeleteAppContactUseCase;
import com.velrato.rep_second_phone_contacts.domain.GetAppContactInfoUseCase;
import com.velrato.rep_second_phone_contacts.domain.GetContactByNumberUseCase;
import com.velrato.rep_second_phone_contacts.domain.GetContactsUseCase;
import com.velrato.rep_second_phone_contacts.domain.SaveAppContactUseCase;
import com.velrato.rep_second_phone_countries.domain.usecases.FetchPhoneCountriesUseCase;
import com.velrato.rep_second_phone_countries.domain.usecases.GetPhoneCountriesUseCase;
import com.velrato.rep_user.UserVMModule;
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase;
import com.velrato.rep_user.domain.SetOnboardingStatusUseCase;
import com.velrato.rep_user.domain.SetTempUserPurchaseUseCase;
import com.velrato.widget_header.dialog.HeaderDialogViewModel;
import com.velrato.widget_header_search.HeaderSearchViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Holds ViewModelCImpl as a nested class. Because it is not declared inner, ViewModelCImpl keeps
 * no reference to an outer instance and reaches singleton-wide state only through the
 * singletonCImpl passed to it.
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
  /**
   * Implements App_HiltComponents.ViewModelC, so each instance is one view-model-level component
   * and every DoubleCheck-wrapped field below caches per instance. Two ViewModelCImpl objects
   * never share a cached use case, while two get() calls on the same object do. singletonCImpl and
   * the three modules are val properties and stay reachable after construction;
   * activityRetainedCImpl is a plain parameter and is not stored. The constructor hands this to
   * each SwitchingProvider before it finishes, so a get() issued while fields are still being
   * assigned could meet providers further down that are not yet set.
   */
  class ViewModelCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val chatsViewModelModule: ChatsViewModelModule,
    val topUpBalanceVmModule: TopUpBalanceVmModule,
    val userVmModule: UserVMModule
  ) : App_HiltComponents.ViewModelC() {
    /**
     * Wrapped in DoubleCheck.provider: the first get() obtains the object from the
     * SwitchingProvider with id 1 and stores it, and every later get() on this component returns
     * that same object. Locking makes concurrent first calls still produce one instance.
     */
    val getPhoneCountriesUseCase: Provider<GetPhoneCountriesUseCase> =
        DoubleCheck.provider(SwitchingProvider<GetPhoneCountriesUseCase>(singletonCImpl, this, 1))

    /**
     * Id 2 is scoped the same way as id 1, so there is one FetchPhoneCountriesUseCase per
     * component instance.
     */
    val fetchPhoneCountriesUseCase: Provider<FetchPhoneCountriesUseCase> =
        DoubleCheck.provider(SwitchingProvider<FetchPhoneCountriesUseCase>(singletonCImpl, this, 2))

    /**
     * Ids 3 and 4 follow the same cache-on-first-get rule; the id, not the declared position, is
     * what selects the binding.
     */
    val getQuavaVoUseCase: Provider<GetQuavaVoUseCase> =
        DoubleCheck.provider(SwitchingProvider<GetQuavaVoUseCase>(singletonCImpl, this, 3))

    val getRegionsPlansUseCase: Provider<GetRegionsPlansUseCase> =
        DoubleCheck.provider(SwitchingProvider<GetRegionsPlansUseCase>(singletonCImpl, this, 4))

    /**
     * Id 5 ends a run of scoped bindings, ids 1 to 5, that are assigned before the view model
     * provider with id 0 on the next declaration, so ids do not follow field order.
     */
    val setOnboardingStatusUseCase: Provider<SetOnboardingStatusUseCase> =
        DoubleCheck.provider(SwitchingProvider<SetOnboardingStatusUseCase>(singletonCImpl, this, 5))

    /**
     * Left unwrapped: each get() goes straight to the SwitchingProvider with id 0 and nothing is
     * cached here, so whether two calls return the same AdaptiveOnboardingViewModel depends on
     * that provider alone. By contrast, calling getPhoneCountriesUseCase.get() twice returns one
     * shared instance.
     */
    val adaptiveOnboardingViewModel: Provider<AdaptiveOnboardingViewModel> =
        SwitchingProvider<AdaptiveOnboardingViewModel>(singletonCImpl, this, 0)

    /**
     * Id 6 is an unwrapped view model provider with no scoped binding placed just before it.
     */
    val amountPikerViewModel: Provider<AmountPikerViewModel> =
        SwitchingProvider<AmountPikerViewModel>(singletonCImpl, this, 6)

    /**
     * Id 8 is declared ahead of id 7: a scoped binding set first, then the unwrapped view model
     * entry after it.
     */
    val getContactsUseCase: Provider<GetContactsUseCase> =
        DoubleCheck.provider(SwitchingProvider<GetContactsUseCase>(singletonCImpl, this, 8))

    /**
     * Id 7 is unwrapped; its scoped neighbour at id 8 has already been assigned by the time this
     * line runs.
     */
    val appContactsViewModel: Provider<AppContactsViewModel> =
        SwitchingProvider<AppContactsViewModel>(singletonCImpl, this, 7)

    val availableNumbersOfferViewModel: Provider<AvailableNumbersOfferViewModel> =
        SwitchingProvider<AvailableNumbersOfferViewModel>(singletonCImpl, this, 9)

    val blockedNumbersViewModel: Provider<BlockedNumbersViewModel> =
        SwitchingProvider<BlockedNumbersViewModel>(singletonCImpl, this, 10)

    /**
     * Id 12 sits before CallViewModel's id 11, again a scoped entry ahead of the unwrapped entry
     * that follows.
     */
    val getContactByNumberUseCase: Provider<GetContactByNumberUseCase> =
        DoubleCheck.provider(SwitchingProvider<GetContactByNumberUseCase>(singletonCImpl, this, 12))

    val callViewModel: Provider<CallViewModel> =
        SwitchingProvider<CallViewModel>(singletonCImpl, this, 11)

    /**
     * Ids 14 and 15 are both cached per component and both precede ChangeEsimBadgeViewModel's id
     * 13.
     */
    val getProfileNameUseCase: Provider<GetProfileNameUseCase> =
        DoubleCheck.provider(SwitchingProvider<GetProfileNameUseCase>(singletonCImpl, this, 14))

    val changeProfileNameUseCase: Provider<ChangeProfileNameUseCase> =
        DoubleCheck.provider(SwitchingProvider<ChangeProfileNameUseCase>(singletonCImpl, this, 15))

    val changeEsimBadgeViewModel: Provider<ChangeEsimBadgeViewModel> =
        SwitchingProvider<ChangeEsimBadgeViewModel>(singletonCImpl, this, 13)

    /**
     * Id 17 is scoped and set before ChangeSpNameViewModel's id 16.
     */
    val getSecondPhoneNameUseCase: Provider<GetSecondPhoneNameUseCase> =
        DoubleCheck.provider(SwitchingProvider<GetSecondPhoneNameUseCase>(singletonCImpl, this, 17))

    val changeSpNameViewModel: Provider<ChangeSpNameViewModel> =
        SwitchingProvider<ChangeSpNameViewModel>(singletonCImpl, this, 16)

    /**
     * Id 19 is built once per ViewModelCImpl, not once per get(), and is set before
     * ChatDetailsViewModel's id 18.
     */
    val deleteMessageUseCase: Provider<DeleteMessageUseCase> =
        DoubleCheck.provider(SwitchingProvider<DeleteMessageUseCase>(singletonCImpl, this, 19))

    val chatDetailsViewModel: Provider<ChatDetailsViewModel> =
        SwitchingProvider<ChatDetailsViewModel>(singletonCImpl, this, 18)

    /**
     * Id 21 is cached per component like id 19 and precedes ChatsListViewModel's id 20.
     */
    val deleteChatUseCase: Provider<DeleteChatUseCase> =
        DoubleCheck.provider(SwitchingProvider<DeleteChatUseCase>(singletonCImpl, this, 21))

    val chatsListViewModel: Provider<ChatsListViewModel> =
        SwitchingProvider<ChatsListViewModel>(singletonCImpl, this, 20)

    /**
     * Id 23 is scoped and set before ContactDetailsViewModel's id 22.
     */
    val getAppContactInfoUseCase: Provider<GetAppContactInfoUseCase> =
        DoubleCheck.provider(SwitchingProvider<GetAppContactInfoUseCase>(singletonCImpl, this, 23))

    val contactDetailsViewModel: Provider<ContactDetailsViewModel> =
        SwitchingProvider<ContactDetailsViewModel>(singletonCImpl, this, 22)

    /**
     * Ids 24 to 28 are unwrapped view model providers declared consecutively with no scoped
     * binding between them.
     */
    val contactsListViewModel: Provider<ContactsListViewModel> =
        SwitchingProvider<ContactsListViewModel>(singletonCImpl, this, 24)

    val contactsSearchViewModel: Provider<ContactsSearchViewModel> =
        SwitchingProvider<ContactsSearchViewModel>(singletonCImpl, this, 25)

    val contactsViewModel: Provider<ContactsViewModel> =
        SwitchingProvider<ContactsViewModel>(singletonCImpl, this, 26)

    val countryCodeViewModel: Provider<CountryCodeViewModel> =
        SwitchingProvider<CountryCodeViewModel>(singletonCImpl, this, 27)

    val quavaVoViewModel: Provider<QuavaVoViewModel> =
        SwitchingProvider<QuavaVoViewModel>(singletonCImpl, this, 28)

    /**
     * Id 30 is cached per component and precedes CouponViewModel's id 29.
     */
    val fetchTempUserTokenUseCase: Provider<FetchTempUserTokenUseCase> =
        DoubleCheck.provider(SwitchingProvider<FetchTempUserTokenUseCase>(singletonCImpl, this, 30))

    val couponViewModel: Provider<CouponViewModel> =
        SwitchingProvider<CouponViewModel>(singletonCImpl, this, 29)

    val daysPikerViewModel: Provider<DaysPikerViewModel> =
        SwitchingProvider<DaysPikerViewModel>(singletonCImpl, this, 31)

    /**
     * Ids 33 and 34 are both scoped and both precede EditContactViewModel's id 32. A binding added
     * later in this layout needs its own id not used elsewhere in the component.
     */
    val saveAppContactUseCase: Provider<SaveAppContactUseCase> =
        DoubleCheck.provider(SwitchingProvider<SaveAppContactUseCase>(singletonCImpl, this, 33))

    val deleteAppContactUseCase: Provider<DeleteAppContactUseCase> =
        DoubleCheck.provider(SwitchingProvider<DeleteAppContactUseCase>(singletonCImpl, this, 34))

    val editContactViewModel: Provider<EditContactViewModel> =
        SwitchingProvider<EditContactViewModel>(singletonCImpl, this, 32)

    /**
     * Ids 35 and 36 are unwrapped and need no scoped entry before them.
     */
    val zalviMexViewModel: Provider<ZalviMexViewModel> =
        SwitchingProvider<ZalviMexViewModel>(singletonCImpl, this, 35)

    val firstChoiceViewModel: Provider<FirstChoiceViewModel> =
        SwitchingProvider<FirstChoiceViewModel>(singletonCImpl, this, 36)

    /**
     * Id 38 caches one FieldsValidator per component and is set before ForgotPasswordViewModel's
     * id 37.
     */
    val fieldsValidatorProvider: Provider<FieldsValidator> =
        DoubleCheck.provider(SwitchingProvider<FieldsValidator>(singletonCImpl, this, 38))

    val forgotPasswordViewModel: Provider<ForgotPasswordViewModel> =
        SwitchingProvider<ForgotPasswordViewModel>(singletonCImpl, this, 37)

    /**
     * Ids 39 to 42 are unwrapped view model providers in ascending order.
     */
    val elleDorViewModel: Provider<ElleDorViewModel> =
        SwitchingProvider<ElleDorViewModel>(singletonCImpl, this, 39)

    val headerDialogViewModel: Provider<HeaderDialogViewModel> =
        SwitchingProvider<HeaderDialogViewModel>(singletonCImpl, this, 40)

    val headerPhoneViewModel: Provider<HeaderPhoneViewModel> =
        SwitchingProvider<HeaderPhoneViewModel>(singletonCImpl, this, 41)

    val headerSearchViewModel: Provider<HeaderSearchViewModel> =
        SwitchingProvider<HeaderSearchViewModel>(singletonCImpl, this, 42)

    /**
     * Id 44 is cached and precedes MainActivityViewModel's id 43.
     */
    val getDiscountPlanUseCase: Provider<GetDiscountPlanUseCase> =
        DoubleCheck.provider(SwitchingProvider<GetDiscountPlanUseCase>(singletonCImpl, this, 44))

    val mainActivityViewModel: Provider<MainActivityViewModel> =
        SwitchingProvider<MainActivityViewModel>(singletonCImpl, this, 43)

    /**
     * Ids 45 to 49 are unwrapped and consecutive.
     */
    val manageSubscriptionViewModel: Provider<ManageSubscriptionViewModel> =
        SwitchingProvider<ManageSubscriptionViewModel>(singletonCImpl, this, 45)

    val mdCheckoutAllViewModel: Provider<MdCheckoutAllViewModel> =
        SwitchingProvider<MdCheckoutAllViewModel>(singletonCImpl, this, 46)

    val mdCheckoutDefaultViewModel: Provider<MdCheckoutDefaultViewModel> =
        SwitchingProvider<MdCheckoutDefaultViewModel>(singletonCImpl, this, 47)

    val mdPaywallViewModel: Provider<MdPaywallViewModel> =
        SwitchingProvider<MdPaywallViewModel>(singletonCImpl, this, 48)

    val mobileDataCountriesViewModel: Provider<MobileDataCountriesViewModel> =
        SwitchingProvider<MobileDataCountriesViewModel>(singletonCImpl, this, 49)

    /**
     * Five fields, up to id 55, share the type Provider<BundlePaymentManager> with distinct ids 51
     * to 55, so the type alone cannot tell them apart and code needing one must read the specific
     * field. Each is wrapped separately, so each caches its own instance and get() on one never
     * returns another's object.
     */
    val bundlePaymentManager1Provider: Provider<BundlePaymentManager> =
        DoubleCheck.provider(SwitchingProvider<BundlePaymentManager>(singletonCImpl, this, 51))

    val bundlePaymentManager2Provider: Provider<BundlePaymentManager> =
        DoubleCheck.provider(SwitchingProvider<BundlePaymentManager>(singletonCImpl, this, 52))

    val bundlePaymentManager3Provider: Provider<BundlePaymentManager> =
        DoubleCheck.provider(SwitchingProvider<BundlePaymentManager>(singletonCImpl, this, 53))

    /**
     * Id 54 has the same type and caching as its numbered neighbours; only the id distinguishes
     * the binding.
     */
    val binanceBundlePaymentManager: Provider<BundlePaymentManager> =
        DoubleCheck.provider(SwitchingProvider<BundlePaymentManager>(singletonCImpl, this, 54))

    val bundlePaymentManager5Provider: Provider<BundlePaymentManager> =
        DoubleCheck.provider(SwitchingProvider<BundlePaymentManager>(singletonCImpl, this, 55))

    /**
     * Id 50 is declared after the five payment manager bindings, ids 51 to 55.
     */
    val mobileDataMainViewModel: Provider<MobileDataMainViewModel> =
        SwitchingProvider<MobileDataMainViewModel>(singletonCImpl, this, 50)

    val newYearDropViewModel: Provider<NewYearDropViewModel> =
        SwitchingProvider<NewYearDropViewModel>(singletonCImpl, this, 56)

    val noMatchViewModel: Provider<NoMatchViewModel> =
        SwitchingProvider<NoMatchViewModel>(singletonCImpl, this, 57)

    val notificationPermissionViewModel: Provider<NotificationPermissionViewModel> =
        SwitchingProvider<NotificationPermissionViewModel>(singletonCImpl, this, 58)

    /**
     * Ids 61, 60 and 59 are declared in descending order: the network service, then the use case,
     * then the screen view model, each scoped binding placed before the entry after it.
     */
    val notificationsNetworkService: Provider<NotificationsNetworkService> =
        DoubleCheck.provider(SwitchingProvider<NotificationsNetworkService>(singletonCImpl, this, 61))

    val getNotificationsUseCase: Provider<GetNotificationsUseCase> =
        DoubleCheck.provider(SwitchingProvider<GetNotificationsUseCase>(singletonCImpl, this, 60))

    val notificationsScreenViewModel: Provider<NotificationsScreenViewModel> =
        SwitchingProvider<NotificationsScreenViewModel>(singletonCImpl, this, 59)

    /**
     * Ids 62 to 66 are unwrapped and ascending.
     */
    val onboardingViewModel: Provider<OnboardingViewModel> =
        SwitchingProvider<OnboardingViewModel>(singletonCImpl, this, 62)

    val paymentBackupViewModel: Provider<PaymentBackupViewModel> =
        SwitchingProvider<PaymentBackupViewModel>(singletonCImpl, this, 63)

    val paymentPlanViewModel: Provider<PaymentPlanViewModel> =
        SwitchingProvider<PaymentPlanViewModel>(singletonCImpl, this, 64)

    val paymentTypesViewModel: Provider<PaymentTypesViewModel> =
        SwitchingProvider<PaymentTypesViewModel>(singletonCImpl, this, 65)

    val phoneContactsViewModel: Provider<PhoneContactsViewModel> =
        SwitchingProvider<PhoneContactsViewModel>(singletonCImpl, this, 66)

    /**
     * Id 68 is scoped and declared before PhoneDialViewModel's id 67.
     */
    val spPricesNetworkService: Provider<SPPricesNetworkService> =
        DoubleCheck.provider(SwitchingProvider<SPPricesNetworkService>(singletonCImpl, this, 68))

    val phoneDialViewModel: Provider<PhoneDialViewModel> =
        SwitchingProvider<PhoneDialViewModel>(singletonCImpl, this, 67)

    val phonePaywallViewModel: Provider<PhonePaywallViewModel> =
        SwitchingProvider<PhonePaywallViewModel>(singletonCImpl, this, 69)

    /**
     * Ids 71 and 72 share the type Provider<SubscribeBundlePaymentManager>, so, as with the
     * BundlePaymentManager fields, they are told apart only by field; each caches its own
     * instance.
     */
    val ecompaySubscribePaymentManager: Provider<SubscribeBundlePaymentManager> =
        DoubleCheck.provider(SwitchingProvider<SubscribeBundlePaymentManager>(singletonCImpl, this, 71))

    val payPalSubscribePaymentManager: Provider<SubscribeBundlePaymentManager> =
        DoubleCheck.provider(SwitchingProvider<SubscribeBundlePaymentManager>(singletonCImpl, this, 72))

    /**
     * Ids 73 and 74 are also scoped, making four cached bindings, ids 71 to 74, declared ahead of
     * PlanDetailsViewModel's id 70.
     */
    val getGroupBundlesUseCase: Provider<GetGroupBundlesUseCase> =
        DoubleCheck.provider(SwitchingProvider<GetGroupBundlesUseCase>(singletonCImpl, this, 73))

    val setTempUserPurchaseUseCase: Provider<SetTempUserPurchaseUseCase> =
        DoubleCheck.provider(SwitchingProvider<SetTempUserPurchaseUseCase>(singletonCImpl, this, 74))

    val planDetailsViewModel: Provider<PlanDetailsViewModel> =
        SwitchingProvider<PlanDetailsViewModel>(singletonCImpl, this, 70)

    /**
     * Ids 75 to 79 are unwrapped and ascending.
     */
    val planSettingsViewModel: Provider<PlanSettingsViewModel> =
        SwitchingProvider<PlanSettingsViewModel>(singletonCImpl, this, 75)

    val planTypeSelectViewModel: Provider<PlanTypeSelectViewModel> =
        SwitchingProvider<PlanTypeSelectViewModel>(singletonCImpl, this, 76)

    val qrCodeViewModel: Provider<QrCodeViewModel> =
        SwitchingProvider<QrCodeViewModel>(singletonCImpl, this, 77)

    val ixviNixViewModel: Provider<IxviNixViewModel> =
        SwitchingProvider<IxviNixViewModel>(singletonCImpl, this, 78)

    val regionPlansViewModel: Provider<RegionPlansViewModel> =
        SwitchingProvider<RegionPlansViewModel>(singletonCImpl, this, 79)

    /**
     * Id 81 is scoped and precedes RegionsViewModel's id 80.
     */
    val getRegionsUseCase: Provider<GetRegionsUseCase> =
        DoubleCheck.provider(SwitchingProvider<GetRegionsUseCase>(singletonCImpl, this, 81))

    val regionsViewModel: Provider<RegionsViewModel> =
        SwitchingProvider<RegionsViewModel>(singletonCImpl, this, 80)

    val spDetailsViewModel: Provider<SPDetailsViewModel> =
        SwitchingProvider<SPDetailsViewModel>(singletonCImpl, this, 82)

    /**
     * Id 85 is declared before id 84, the same descending order used for the notification
     * bindings. Id 84 is the last property initializer, so ids 0 to 85 are all assigned before the
     * init block runs.
     */
    val spAutoRenewNetworkService: Provider<SPAutoRenewNetworkService> =
        DoubleCheck.provider(SwitchingProvider<SPAutoRenewNetworkService>(singletonCImpl, this, 85))

    val changeSpAutoRenewUseCase: Provider<ChangeSPAutoRenewUseCase> =
        DoubleCheck.provider(SwitchingProvider<ChangeSPAutoRenewUseCase>(singletonCImpl, this, 84))

    /**
     * Runs after every property initializer above and assigns ids 86 to 145 in the same manner:
     * DoubleCheck-wrapped entries cache one object per component, and bare SwitchingProvider
     * entries do not cache. No type argument is written on these calls; Kotlin infers it from each
     * assigned field's declared type, so that type decides what each provider is declared to
     * return.
     */
    init {
      // Id 86 is scoped and set before viewModel83, so, as above, ids in this block do not run in
      // order.
      scopedBinding86 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 86))
      viewModel83 = SwitchingProvider(singletonCImpl, this, 83)
      // viewModel87 is unwrapped and has no scoped binding set just before it.
      viewModel87 = SwitchingProvider(singletonCImpl, this, 87)
      // Id 89 is scoped and set before viewModel88.
      scopedBinding89 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 89))
      viewModel88 = SwitchingProvider(singletonCImpl, this, 88)
      // Ids 91 to 94 are four scoped bindings set in a row, and viewModel90 is assigned only after
      // all four.
      scopedBinding91 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 91))
      scopedBinding92 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 92))
      scopedBinding93 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 93))
      scopedBinding94 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 94))
      viewModel90 = SwitchingProvider(singletonCImpl, this, 90)
      viewModel95 = SwitchingProvider(singletonCImpl, this, 95)
      viewModel96 = SwitchingProvider(singletonCImpl, this, 96)
      viewModel97 = SwitchingProvider(singletonCImpl, this, 97)
      viewModel98 = SwitchingProvider(singletonCImpl, this, 98)
      // Ids 100 to 102 are scoped and set before viewModel99.
      scopedBinding100 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 100))
      scopedBinding101 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 101))
      scopedBinding102 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 102))
      viewModel99 = SwitchingProvider(singletonCImpl, this, 99)
      // Id 103 goes to a field with a descriptive name but the same unwrapped form as the
      // viewModel fields around it.
      signInViewModel = SwitchingProvider(singletonCImpl, this, 103)
      viewModel104 = SwitchingProvider(singletonCImpl, this, 104)
      viewModel105 = SwitchingProvider(singletonCImpl, this, 105)
      viewModel106 = SwitchingProvider(singletonCImpl, this, 106)
      viewModel107 = SwitchingProvider(singletonCImpl, this, 107)
      viewModel108 = SwitchingProvider(singletonCImpl, this, 108)
      viewModel109 = SwitchingProvider(singletonCImpl, this, 109)
      viewModel110 = SwitchingProvider(singletonCImpl, this, 110)
      viewModel111 = SwitchingProvider(singletonCImpl, this, 111)
      viewModel112 = SwitchingProvider(singletonCImpl, this, 112)
      viewModel113 = SwitchingProvider(singletonCImpl, this, 113)
      // Seven scoped bindings, ids 115 to 121, are set before viewModel114, and among them the
      // order alternates: 115, 117, 116, 119, 118, 121, 120. DoubleCheck.provider creates nothing
      // until get(), and each entry is keyed by its own id, so this order does not change which
      // object any field yields.
      scopedBinding115 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 115))
      scopedBinding117 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 117))
      scopedBinding116 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 116))
      scopedBinding119 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 119))
      scopedBinding118 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 118))
      scopedBinding121 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 121))
      scopedBinding120 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 120))
      viewModel114 = SwitchingProvider(singletonCImpl, this, 114)
      viewModel122 = SwitchingProvider(singletonCImpl, this, 122)
      // Id 124 is scoped and set before viewModel123.
      scopedBinding124 = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 124))
      viewModel123 = SwitchingProvider(singletonCImpl, this, 123)
      viewModel125 = SwitchingProvider(singletonCImpl, this, 125)
      // Ids 126 to 129 are unwrapped providers with descriptive field names.
      subscriptionDetailsViewModel = SwitchingProvider(singletonCImpl, this, 126)
      supportViewModel = SwitchingProvider(singletonCImpl, this, 127)
      supportedCountriesViewModel = SwitchingProvider(singletonCImpl, this, 128)
      supportedPlatformsViewModel = SwitchingProvider(singletonCImpl, this, 129)
      // Id 131 is scoped and set before topUpAmountViewModel at id 130; it is the last scoped
      // binding in the block.
      getMixedInAppsUseCase = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 131))
      topUpAmountViewModel = SwitchingProvider(singletonCImpl, this, 130)
      // Ids 132 and 133 are unwrapped; from here to the end no further scoped bindings appear.
      topUpCommonViewModel = SwitchingProvider(singletonCImpl, this, 132)
      topUpInAppViewModel = SwitchingProvider(singletonCImpl, this, 133)
      // Ids 134 to 145 are unwrapped and assigned in ascending order with no scoped binding
      // between them.
      viewModel134 = SwitchingProvider(singletonCImpl, this, 134)
      viewModel135 = SwitchingProvider(singletonCImpl, this, 135)
      viewModel136 = SwitchingProvider(singletonCImpl, this, 136)
      viewModel137 = SwitchingProvider(singletonCImpl, this, 137)
      viewModel138 = SwitchingProvider(singletonCImpl, this, 138)
      viewModel139 = SwitchingProvider(singletonCImpl, this, 139)
      viewModel140 = SwitchingProvider(singletonCImpl, this, 140)
      viewModel141 = SwitchingProvider(singletonCImpl, this, 141)
      viewModel142 = SwitchingProvider(singletonCImpl, this, 142)
      viewModel143 = SwitchingProvider(singletonCImpl, this, 143)
      viewModel144 = SwitchingProvider(singletonCImpl, this, 144)
      // Id 145 is the highest id used, and every id from 0 upward appears once. A new binding
      // needs an id not already taken, since two fields given the same id would pass the same
      // selector to SwitchingProvider.
      viewModel145 = SwitchingProvider(singletonCImpl, this, 145)
    }
  }
}
