/*
 * Wires dependencies for three Hilt component levels, all of which reach shared objects through
 * one SingletonCImpl reference. ServiceCImpl fills the fields of a PushProcessingService straight
 * from the singleton's providers. ActivityRetainedCImpl keeps one retained lifecycle per instance
 * and hands itself, along with the singleton, to every ActivityCBuilder it creates, so child
 * components can reach both parents. ViewModelCImpl is a bag of lateinit providers for view
 * models, use cases, network services and payment managers. Every one of those must be assigned
 * before it is read, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.velrato.app

import com.velrato.MainActivityViewModel
import com.velrato.core_resources.domain.FieldsValidator
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.md_paywall.MdPaywallViewModel
import com.velrato.feature.adaptive_onboarding.no_match.NoMatchViewModel
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallViewModel
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferViewModel
import com.velrato.feature.second_phone.ny_drops.presentation.NewYearDropViewModel
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainViewModel
import com.velrato.feature.second_phone.supported_platforms.presentation.SupportedPlatformsViewModel
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordViewModel
import com.velrato.feature_auth.presentation.signin.SignInViewModel
import com.velrato.feature_auth.presentation.signup.SignUpViewModel
import com.velrato.feature_buy_mobile_data.amount_picker.presentation.AmountPikerViewModel
import com.velrato.feature_buy_mobile_data.days_picker.presentation.DaysPikerViewModel
import com.velrato.feature_buy_mobile_data.domain.GetQuavaVoUseCase
import com.velrato.feature_buy_mobile_data.domain.GetGroupBundlesUseCase
import com.velrato.feature_buy_mobile_data.domain.GetRegionsPlansUseCase
import com.velrato.feature_buy_mobile_data.domain.GetRegionsUseCase
import com.velrato.feature_buy_mobile_data.global_plans.ElleDorViewModel
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsViewModel
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.feature_buy_mobile_data.plan_details.domain.SubscribeBundlePaymentManager
import com.velrato.feature_buy_mobile_data.plan_type_region.RegionsViewModel
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanTypeSelectViewModel
import com.velrato.feature_buy_mobile_data.presentation.QuavaVoViewModel
import com.velrato.feature_buy_mobile_data.presentation.MobileDataCountriesViewModel
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.IxviNixViewModel
import com.velrato.feature_buy_mobile_data.region_plans.RegionPlansViewModel
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeViewModel
import com.velrato.feature_change_sp_name.ChangeSpNameViewModel
import com.velrato.feature_countries_code.presentation.CountryCodeViewModel
import com.velrato.feature_coupons.presentation.CouponViewModel
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeViewModel
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexViewModel
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsViewModel
import com.velrato.feature_notifications.domain.GetNotificationsUseCase
import com.velrato.feature_notifications.domain.NotificationsNetworkService
import com.velrato.feature_notifications.notification_permission.NotificationPermissionViewModel
import com.velrato.feature_notifications.presentation.NotificationsScreenViewModel
import com.velrato.feature_onboarding.first_choice.FirstChoiceViewModel
import com.velrato.feature_onboarding.onboarding.OnboardingViewModel
import com.velrato.feature_onboarding.welcome.WelcomeViewModel
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupViewModel
import com.velrato.feature_payment.payment_methods.presentation.PaymentTypesViewModel
import com.velrato.feature_payment.payment_plan.presentation.PaymentPlanViewModel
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
import com.velrato.feature_second_phone.sp_number_info.presentation.SpNumberInfoViewModel
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformViewModel
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersViewModel
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsViewModel
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpPurchaseViewModel
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformViewModel
import com.velrato.feature_second_phone.sp_platforms.presentation.SpPlatformsViewModel
import com.velrato.feature_second_phone.sp_prices.presentation.SpPricesViewModel
import com.velrato.feature_second_phone.sp_states.domain.FetchSPStatesUseCase
import com.velrato.feature_second_phone.sp_states.domain.GetSpStatesUseCase
import com.velrato.feature_second_phone.sp_states.domain.GetStateFilterUseCase
import com.velrato.feature_second_phone.sp_states.domain.SetStateFilterUseCase
import com.velrato.feature_second_phone.sp_states.presentation.SecondPhoneStatesViewModel
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialViewModel
import com.velrato.feature_second_phone_chats.ChatsViewModelModule
import com.velrato.feature_second_phone_chats.common.domain.DeleteChatUseCase
import com.velrato.feature_second_phone_chats.details.domain.DeleteMessageUseCase
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsViewModel
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListViewModel
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersViewModel
import com.velrato.feature_second_phone_contacts.presentation.common.ContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsViewModel
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchViewModel
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListViewModel
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactViewModel
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel
import com.velrato.feature_second_phone_header.HeaderPhoneViewModel
import com.velrato.feature_second_phone_history.presentation.SpHistoryViewModel
import com.velrato.feature_second_phone_unavailable_phone.presentation.SpUnavailableViewModel
import com.velrato.feature_security.presentation.SecuritySettingsViewModel
import com.velrato.feature_security.presentation.SecurityUnlockViewModel
import com.velrato.feature_security.presentation.SetPinViewModel
import com.velrato.feature_settings.presentation.SettingsViewModel
import com.velrato.feature_splash.domain.ServerStatusNetworkService
import com.velrato.feature_splash.presentation.SplashViewModel
import com.velrato.feature_subscription.presentation.manage_subscription.ManageSubscriptionViewModel
import com.velrato.feature_subscription.presentation.subscription_details.SubscriptionDetailsViewModel
import com.velrato.feature_support.presentation.SupportViewModel
import com.velrato.feature_supported_countries.presentation.SupportedCountriesViewModel
import com.velrato.feature_top_up_balance.TopUpAmountViewModel
import com.velrato.feature_top_up_balance.TopUpBalanceVmModule
import com.velrato.feature_top_up_balance.TopUpCommonViewModel
import com.velrato.feature_top_up_balance.TopUpInAppViewModel
import com.velrato.feature_top_up_balance.TopUpSubscriptionsViewModel
import com.velrato.feature_top_up_balance.domain.GetMixedInAppsUseCase
import com.velrato.feature_top_up_balance.domain.PaymentManager
import com.velrato.feature_top_up_balance.domain.ThedexTopUpUseCase
import com.velrato.feature_top_up_balance.domain.TopUpPaymentUseCase
import com.velrato.feature_top_up_balance.domain.WebpayTopUpUseCase
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseViewModel
import com.velrato.feature_user_checkout.presentation.UserCheckoutViewModel
import com.velrato.feature_user_status.presentation.UserStatusProgressViewModel
import com.velrato.feature_verification.verification_end.VerificationEndViewModel
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressViewModel
import com.velrato.feature_verification.verification_process.create_user.VerificationCreateUserViewModel
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel
import com.velrato.feature_verification.verification_start.StartVerificationViewModel
import com.velrato.rep_billing.domain.RestorePurchasesUseCase
import com.velrato.rep_plans.domain.GetDiscountPlanUseCase
import com.velrato.rep_profile.domain.ChangeProfileNameUseCase
import com.velrato.rep_profile.domain.GetProfileNameUseCase
import com.velrato.rep_second_phone.domain.BinanceSpNetworkService
import com.velrato.rep_second_phone.domain.GetSPMultipleNumbersBuyingStatusUseCase
import com.velrato.rep_second_phone.domain.GetSecondPhoneNameUseCase
import com.velrato.rep_second_phone.domain.SPPricesNetworkService
import com.velrato.rep_second_phone.domain.SecondPhoneNotificationsToggleUseCase
import com.velrato.rep_second_phone.domain.ThedexSpNetworkService
import com.velrato.rep_second_phone.domain.WebpaySpNetworkService
import com.velrato.rep_second_phone_contacts.domain.DeleteAppContactUseCase
import com.velrato.rep_second_phone_contacts.domain.GetAppContactInfoUseCase
import com.velrato.rep_second_phone_contacts.domain.GetContactByNumberUseCase
import com.velrato.rep_second_phone_contacts.domain.GetContactsUseCase
import com.velrato.rep_second_phone_contacts.domain.SaveAppContactUseCase
import com.velrato.rep_second_phone_countries.domain.usecases.FetchPhoneCountriesUseCase
import com.velrato.rep_second_phone_countries.domain.usecases.GetPhoneCountriesUseCase
import com.velrato.rep_user.UserVMModule
import com.velrato.rep_user.domain.ChangeSpGlobalMuteToggleUseCase
import com.velrato.rep_user.domain.ClearTempUserDataUseCase
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import com.velrato.rep_user.domain.SetOnboardingStatusUseCase
import com.velrato.rep_user.domain.SetTempUserPurchaseUseCase
import com.velrato.widget.user_header.presentation.UserHeaderViewModel
import com.velrato.widget_header.dialog.HeaderDialogViewModel
import com.velrato.widget_header_search.HeaderSearchViewModel

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Provider

// Service, retained-activity and view-model components of the generated Hilt component.
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
  /**
   * Owns no dependencies itself. Every value it injects comes from the singleton component it is
   * given, so whether a service sees a shared or a fresh object is decided by that component's
   * providers.
   */
  class ServiceCImpl(
    val singletonComponent: SingletonCImpl,
  ) : App_HiltComponents.ServiceC() {
    /**
     * Member injection: the service's fields are assigned from outside rather than passed to a
     * constructor, so they must be writable properties, and this call must happen before the
     * service reads any of them. Each provider's get() is called once per injection, and the field
     * keeps whatever instance that provider hands out at that moment.
     */
    override fun inject(pushProcessingService: PushProcessingService) {
      // No assignment here reads another injected field, so the six lines can be reordered freely.
      // Adding a field to the service means adding a line here, or that field stays unset.
      pushProcessingService.chatsRepository = singletonComponent.chatsRepositoryProvider.get()
      pushProcessingService.chatMessagesRepository =
          singletonComponent.chatMessagesRepositoryProvider.get()
      pushProcessingService.callManagersList = singletonComponent.callManagersListProvider.get()
      pushProcessingService.coroutineScope = singletonComponent.coroutineScopeProvider.get()
      pushProcessingService.refreshMessagingTokenUseCase =
          singletonComponent.refreshMessagingTokenUseCaseProvider.get()
      pushProcessingService.getUserStatusUseCase =
          singletonComponent.getUserStatusUseCaseProvider.get()
    }
  }

  /**
   * One instance stands for one retained-activity scope. The singleton reference is kept so that
   * activity builders created later can pass it on to their children.
   */
  class ActivityRetainedCImpl(
    val singletonComponent: SingletonCImpl,
  ) : App_HiltComponents.ActivityRetainedC() {
    /**
     * An alias of this, stored so the builder below receives the retained component as a plain
     * value. It is the same object, not a copy.
     */
    val self: ActivityRetainedCImpl = this

    /**
     * The first get() builds the lifecycle, and every later get() returns that same object, even
     * when called from several threads. For example, two calls to getActivityRetainedLifecycle on
     * one component yield identical references. A second ActivityRetainedCImpl has its own
     * provider, and therefore its own lifecycle.
     */
    val lifecycleProvider: Provider<ActivityRetainedLifecycle> =
        DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>())

    /**
     * Returns a new builder on every call. Each builder gets both the singleton and this retained
     * component, so every activity component built from it shares this scope's lifecycle.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityCBuilder(singletonComponent, self)

    /**
     * Lazy: nothing is allocated until the first call. From then on, the instance memoized by
     * lifecycleProvider is reused.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycleProvider.get()

    // Creates a new retained lifecycle; the DoubleCheck wrapper makes it a single instance.
    class SwitchingProvider<T> : Provider<T> {
      // T is erased at runtime, so the cast cannot be checked. It is only correct because the one
      // place that creates this provider asks for ActivityRetainedLifecycle, which
      // RetainedLifecycleImpl is returned as.
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // Every call constructs a new RetainedLifecycleImpl. Used without the memoizing wrapper,
        // callers of the same scope would each get a different lifecycle object.
        return RetainedLifecycleImpl() as T
      }
    }
  }

  /**
   * Has no constructor parameters, so nothing is available at construction time. The singleton
   * reference, the three module instances and every provider field are lateinit. Each must be
   * assigned before any provider is read, or the read throws.
   */
  class ViewModelCImpl : App_HiltComponents.ViewModelC() {
    /**
     * The parent component. Providers in this class can reach application-wide objects only
     * through this reference, so it has to be set before them.
     */
    lateinit var singletonCImpl: SingletonCImpl

    /**
     * Module instances are stored as objects rather than used statically. They therefore have to
     * be assigned along with the providers, or a read throws when a binding from them is needed.
     */
    lateinit var userVMModule: UserVMModule

    lateinit var chatsViewModelModule: ChatsViewModelModule

    lateinit var topUpBalanceVmModule: TopUpBalanceVmModule

    /**
     * Country data is split into a get provider and a fetch provider. These two fields supply
     * separate objects of different types, so a view model needing both must be given both.
     */
    lateinit var getPhoneCountriesUseCaseProvider: Provider<GetPhoneCountriesUseCase>

    lateinit var fetchPhoneCountriesUseCaseProvider: Provider<FetchPhoneCountriesUseCase>

    /**
     * The plan use cases for countries and regions are separate types with separate providers.
     * Swapping one field for the other would not compile, because each Provider is typed.
     */
    lateinit var getQuavaVoUseCaseProvider: Provider<GetQuavaVoUseCase>

    lateinit var getRegionsPlansUseCaseProvider: Provider<GetRegionsPlansUseCase>

    /**
     * The onboarding status setter is held next to the adaptive onboarding view model provider.
     * The order of these fields has no effect; only assignment before reading matters.
     */
    lateinit var setOnboardingStatusUseCaseProvider: Provider<SetOnboardingStatusUseCase>

    lateinit var adaptiveOnboardingViewModelProvider:
        Provider<AdaptiveOnboardingViewModel>

    /**
     * Each view model provider field is typed by its view model class. Adding a new view model
     * means adding a field like this, plus the code that assigns it.
     */
    lateinit var amountPikerViewModelProvider: Provider<AmountPikerViewModel>

    /**
     * The contacts use case is kept as its own provider, rather than inside a view model provider,
     * so more than one contacts view model can draw from the same provider object.
     */
    lateinit var getContactsUseCaseProvider: Provider<GetContactsUseCase>

    lateinit var appContactsViewModelProvider: Provider<AppContactsViewModel>

    lateinit var availableNumbersOfferViewModelProvider:
        Provider<AvailableNumbersOfferViewModel>

    lateinit var blockedNumbersViewModelProvider: Provider<BlockedNumbersViewModel>

    /**
     * Lookup by number is held as a provider of its own, separate from the general contacts list
     * provider above.
     */
    lateinit var getContactByNumberUseCaseProvider: Provider<GetContactByNumberUseCase>

    lateinit var callViewModelProvider: Provider<CallViewModel>

    /**
     * The profile name has a getter and a changer use case, each with its own provider. The
     * second-phone name getter further down is a different type.
     */
    lateinit var getProfileNameUseCaseProvider: Provider<GetProfileNameUseCase>

    lateinit var changeProfileNameUseCaseProvider: Provider<ChangeProfileNameUseCase>

    lateinit var changeEsimBadgeViewModelProvider: Provider<ChangeEsimBadgeViewModel>

    lateinit var getSecondPhoneNameUseCaseProvider: Provider<GetSecondPhoneNameUseCase>

    lateinit var changeSpNameViewModelProvider: Provider<ChangeSpNameViewModel>

    /**
     * Message deletion and chat deletion are separate use case types, each held beside the view
     * model provider for its screen.
     */
    lateinit var deleteMessageUseCaseProvider: Provider<DeleteMessageUseCase>

    lateinit var chatDetailsViewModelProvider: Provider<ChatDetailsViewModel>

    lateinit var deleteChatUseCaseProvider: Provider<DeleteChatUseCase>

    lateinit var chatsListViewModelProvider: Provider<ChatsListViewModel>

    lateinit var getAppContactInfoUseCaseProvider: Provider<GetAppContactInfoUseCase>

    lateinit var contactDetailsViewModelProvider: Provider<ContactDetailsViewModel>

    lateinit var contactsListViewModelProvider: Provider<ContactsListViewModel>

    lateinit var contactsSearchViewModelProvider: Provider<ContactsSearchViewModel>

    lateinit var contactsViewModelProvider: Provider<ContactsViewModel>

    lateinit var countryCodeViewModelProvider: Provider<CountryCodeViewModel>

    lateinit var quavaVoViewModelProvider: Provider<QuavaVoViewModel>

    /**
     * The temporary user token fetcher sits next to the coupon view model provider. Like every
     * field here, it is lateinit and must be set before its first read.
     */
    lateinit var fetchTempUserTokenUseCaseProvider: Provider<FetchTempUserTokenUseCase>

    lateinit var couponViewModelProvider: Provider<CouponViewModel>

    lateinit var daysPikerViewModelProvider: Provider<DaysPikerViewModel>

    /**
     * Saving and deleting an app contact are two providers of different types, followed by the
     * edit-contact view model provider.
     */
    lateinit var saveAppContactUseCaseProvider: Provider<SaveAppContactUseCase>

    lateinit var deleteAppContactUseCaseProvider: Provider<DeleteAppContactUseCase>

    lateinit var editContactViewModelProvider: Provider<EditContactViewModel>

    lateinit var zalviMexViewModelProvider: Provider<ZalviMexViewModel>

    lateinit var firstChoiceViewModelProvider: Provider<FirstChoiceViewModel>

    /**
     * The one validator provider in this class, of type FieldsValidator. It is not itself a view
     * model or a use case.
     */
    lateinit var fieldsValidatorProvider: Provider<FieldsValidator>

    lateinit var forgotPasswordViewModelProvider: Provider<ForgotPasswordViewModel>

    lateinit var elleDorViewModelProvider: Provider<ElleDorViewModel>

    lateinit var headerDialogViewModelProvider: Provider<HeaderDialogViewModel>

    lateinit var headerPhoneViewModelProvider: Provider<HeaderPhoneViewModel>

    lateinit var headerSearchViewModelProvider: Provider<HeaderSearchViewModel>

    /**
     * The discount plan use case provider precedes the main activity view model provider. Both are
     * independent fields.
     */
    lateinit var getDiscountPlanUseCaseProvider: Provider<GetDiscountPlanUseCase>

    lateinit var mainActivityViewModelProvider: Provider<MainActivityViewModel>

    lateinit var manageSubscriptionViewModelProvider:
        Provider<ManageSubscriptionViewModel>

    lateinit var mdCheckoutAllViewModelProvider: Provider<MdCheckoutAllViewModel>

    lateinit var mdCheckoutDefaultViewModelProvider: Provider<MdCheckoutDefaultViewModel>

    lateinit var mdPaywallViewModelProvider: Provider<MdPaywallViewModel>

    lateinit var mobileDataCountriesViewModelProvider:
        Provider<MobileDataCountriesViewModel>

    /**
     * Five providers share the one type BundlePaymentManager. They can only be told apart by the
     * field that is read, not by type. Four are named by number and one by a service name, and
     * reading the wrong field silently yields a different manager.
     */
    lateinit var bundlePaymentManager1Provider: Provider<BundlePaymentManager>

    lateinit var bundlePaymentManager2Provider: Provider<BundlePaymentManager>

    lateinit var bundlePaymentManager3Provider: Provider<BundlePaymentManager>

    lateinit var binanceBundlePaymentManagerProvider: Provider<BundlePaymentManager>

    lateinit var bundlePaymentManager5Provider: Provider<BundlePaymentManager>

    lateinit var mobileDataMainViewModelProvider: Provider<MobileDataMainViewModel>

    lateinit var newYearDropViewModelProvider: Provider<NewYearDropViewModel>

    lateinit var noMatchViewModelProvider: Provider<NoMatchViewModel>

    lateinit var notificationPermissionViewModelProvider:
        Provider<NotificationPermissionViewModel>

    /**
     * The notifications network service and the use case built on that service's type are separate
     * providers. Both must be assigned before the notifications screen view model provider is
     * read.
     */
    lateinit var notificationsNetworkServiceProvider:
        Provider<NotificationsNetworkService>

    lateinit var getNotificationsUseCaseProvider: Provider<GetNotificationsUseCase>

    lateinit var notificationsScreenViewModelProvider:
        Provider<NotificationsScreenViewModel>

    lateinit var onboardingViewModelProvider: Provider<OnboardingViewModel>

    lateinit var paymentBackupViewModelProvider: Provider<PaymentBackupViewModel>

    lateinit var paymentPlanViewModelProvider: Provider<PaymentPlanViewModel>

    lateinit var paymentTypesViewModelProvider: Provider<PaymentTypesViewModel>

    lateinit var phoneContactsViewModelProvider: Provider<PhoneContactsViewModel>

    /**
     * The prices network service is held among the phone-dial and paywall fields. The only thing
     * that ties it to any view model is which code reads it.
     */
    lateinit var spPricesNetworkServiceProvider: Provider<SPPricesNetworkService>

    lateinit var phoneDialViewModelProvider: Provider<PhoneDialViewModel>

    lateinit var phonePaywallViewModelProvider: Provider<PhonePaywallViewModel>

    /**
     * Two providers share the type SubscribeBundlePaymentManager and differ only by field name. As
     * with the bundle managers above, choosing the wrong field compiles fine.
     */
    lateinit var ecompaySubscribePaymentManagerProvider: Provider<SubscribeBundlePaymentManager>

    lateinit var payPalSubscribePaymentManagerProvider: Provider<SubscribeBundlePaymentManager>

    /**
     * The group bundles use case and the temporary purchase setter are providers that are
     * independent of the subscribe managers just above.
     */
    lateinit var getGroupBundlesUseCaseProvider: Provider<GetGroupBundlesUseCase>

    lateinit var setTempUserPurchaseUseCaseProvider: Provider<SetTempUserPurchaseUseCase>

    lateinit var planDetailsViewModelProvider: Provider<PlanDetailsViewModel>

    lateinit var planSettingsViewModelProvider: Provider<PlanSettingsViewModel>

    lateinit var planTypeSelectViewModelProvider: Provider<PlanTypeSelectViewModel>

    lateinit var qrCodeViewModelProvider: Provider<QrCodeViewModel>

    lateinit var ixviNixViewModelProvider: Provider<IxviNixViewModel>

    lateinit var regionPlansViewModelProvider: Provider<RegionPlansViewModel>

    /**
     * The regions use case is declared after the region plans view model provider, but field order
     * does not constrain assignment or reading.
     */
    lateinit var getRegionsUseCaseProvider: Provider<GetRegionsUseCase>

    lateinit var regionsViewModelProvider: Provider<RegionsViewModel>

    lateinit var spDetailsViewModelProvider: Provider<SPDetailsViewModel>

    /**
     * The auto-renew network service and its use case are a typed pair, followed by the
     * notifications toggle use case. All three sit beside the settings view model provider.
     */
    lateinit var spAutoRenewNetworkServiceProvider: Provider<SPAutoRenewNetworkService>

    lateinit var changeSpAutoRenewUseCaseProvider: Provider<ChangeSPAutoRenewUseCase>

    lateinit var secondPhoneNotificationsToggleUseCaseProvider:
        Provider<SecondPhoneNotificationsToggleUseCase>

    lateinit var spSettingsViewModelProvider: Provider<SPSettingsViewModel>

    lateinit var norteRelViewModelProvider:
        Provider<NorteRelViewModel>

    /**
     * The multiple-numbers buying status use case is a provider of its own, declared just before
     * the second phone main view model provider.
     */
    lateinit var getSpMultipleNumbersBuyingStatusUseCaseProvider:
        Provider<GetSPMultipleNumbersBuyingStatusUseCase>

    lateinit var secondPhoneMainViewModelProvider: Provider<SecondPhoneMainViewModel>

    /**
     * State filtering uses four separate use case providers: get filter, get states, fetch states
     * and set filter. Reading and writing the filter are different types, so each must be assigned
     * on its own.
     */
    lateinit var getStateFilterUseCaseProvider: Provider<GetStateFilterUseCase>

    lateinit var getSpStatesUseCaseProvider: Provider<GetSpStatesUseCase>

    lateinit var fetchSPStatesUseCaseProvider: Provider<FetchSPStatesUseCase>

    lateinit var setStateFilterUseCaseProvider: Provider<SetStateFilterUseCase>

    lateinit var secondPhoneNumbersViewModelProvider: Provider<SecondPhoneNumbersViewModel>

    lateinit var secondPhoneStatesViewModelProvider: Provider<SecondPhoneStatesViewModel>

    lateinit var securitySettingsViewModelProvider: Provider<SecuritySettingsViewModel>

    lateinit var securityUnlockViewModelProvider: Provider<SecurityUnlockViewModel>

    lateinit var setPinViewModelProvider: Provider<SetPinViewModel>

    /**
     * Restoring purchases, the global mute toggle and clearing temporary user data are three
     * independent providers placed before the settings view model provider.
     */
    lateinit var restorePurchasesUseCaseProvider: Provider<RestorePurchasesUseCase>

    lateinit var changeSpGlobalMuteToggleUseCaseProvider:
        Provider<ChangeSpGlobalMuteToggleUseCase>

    lateinit var clearTempUserDataUseCaseProvider: Provider<ClearTempUserDataUseCase>

    lateinit var settingsViewModelProvider: Provider<SettingsViewModel>

    lateinit var signInViewModelProvider: Provider<SignInViewModel>

    lateinit var signUpViewModelProvider: Provider<SignUpViewModel>

    lateinit var spChooseByViewModelProvider: Provider<SpChooseByViewModel>

    lateinit var spCountriesForPlatformViewModelProvider:
        Provider<SpCountriesForPlatformViewModel>

    lateinit var spFilterTypesViewModelProvider: Provider<SpFilterTypesViewModel>

    lateinit var spHistoryViewModelProvider: Provider<SpHistoryViewModel>

    lateinit var spHomeScreenViewModelProvider: Provider<SpHomeScreenViewModel>

    lateinit var spNumberInfoViewModelProvider: Provider<SpNumberInfoViewModel>

    lateinit var spNumbersByPlatformViewModelProvider:
        Provider<SpNumbersByPlatformViewModel>

    lateinit var spPlatformsViewModelProvider: Provider<SpPlatformsViewModel>

    lateinit var spPricesViewModelProvider: Provider<SpPricesViewModel>

    /**
     * Network service providers and top-up use case providers come in three typed pairs, with the
     * shared PaymentManager and TopUpPaymentUseCase providers between the first and second pair.
     * None of these fields references another here.
     */
    lateinit var binanceSpNetworkServiceProvider: Provider<BinanceSpNetworkService>

    lateinit var paymentManagerProvider: Provider<PaymentManager>

    lateinit var topUpPaymentUseCaseProvider: Provider<TopUpPaymentUseCase>

    lateinit var thedexSpNetworkServiceProvider: Provider<ThedexSpNetworkService>

    lateinit var thedexTopUpUseCaseProvider: Provider<ThedexTopUpUseCase>

    lateinit var webpaySpNetworkServiceProvider: Provider<WebpaySpNetworkService>

    lateinit var webpayTopUpUseCaseProvider: Provider<WebpayTopUpUseCase>

    lateinit var spPurchaseViewModelProvider: Provider<SpPurchaseViewModel>

    lateinit var spUnavailableViewModelProvider: Provider<SpUnavailableViewModel>

    /**
     * The server status network service is held just before the splash view model provider. It is
     * a separate field that must be set before any read.
     */
    lateinit var serverStatusNetworkServiceProvider: Provider<ServerStatusNetworkService>

    lateinit var splashViewModelProvider: Provider<SplashViewModel>

    lateinit var startVerificationViewModelProvider: Provider<StartVerificationViewModel>

    lateinit var subscriptionDetailsViewModelProvider:
        Provider<SubscriptionDetailsViewModel>

    lateinit var supportViewModelProvider: Provider<SupportViewModel>

    lateinit var supportedCountriesViewModelProvider:
        Provider<SupportedCountriesViewModel>

    lateinit var supportedPlatformsViewModelProvider:
        Provider<SupportedPlatformsViewModel>

    /**
     * The mixed in-apps use case provider precedes the four top-up view model providers, which are
     * each typed separately.
     */
    lateinit var getMixedInAppsUseCaseProvider: Provider<GetMixedInAppsUseCase>

    lateinit var topUpAmountViewModelProvider: Provider<TopUpAmountViewModel>

    lateinit var topUpCommonViewModelProvider: Provider<TopUpCommonViewModel>

    lateinit var topUpInAppViewModelProvider: Provider<TopUpInAppViewModel>

    lateinit var topUpSubscriptionsViewModelProvider:
        Provider<TopUpSubscriptionsViewModel>

    lateinit var unauthorizedPurchaseViewModelProvider:
        Provider<UnauthorizedPurchaseViewModel>

    lateinit var userCheckoutViewModelProvider: Provider<UserCheckoutViewModel>

    lateinit var userHeaderViewModelProvider: Provider<UserHeaderViewModel>

    lateinit var userStatusProgressViewModelProvider:
        Provider<UserStatusProgressViewModel>

    /**
     * The verification flow spans five view model providers with distinct types: create address,
     * create user, end, process and validation. The start verification provider is declared
     * earlier, and each must be assigned independently.
     */
    lateinit var verificationCreateAddressViewModelProvider:
        Provider<VerificationCreateAddressViewModel>

    lateinit var verificationCreateUserViewModelProvider:
        Provider<VerificationCreateUserViewModel>

    lateinit var verificationEndViewModelProvider: Provider<VerificationEndViewModel>

    lateinit var verificationProcessViewModelProvider:
        Provider<VerificationProcessViewModel>

    lateinit var verificationValidationViewModelProvider:
        Provider<VerificationValidationViewModel>

    /**
     * The last two provider fields. Like all the others, reading either one before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var webViewViewModelProvider: Provider<WebViewViewModel>

    lateinit var welcomeViewModelProvider: Provider<WelcomeViewModel>

  }
}
