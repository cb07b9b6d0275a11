/*
 * Supplies a table that maps each ViewModel's fully qualified class name to a Provider that can
 * build that ViewModel. ViewModelCImpl holds one Provider field per ViewModel type.
 * getHiltViewModelMap puts each field into an ImmutableMap under the name of the type it produces,
 * then wraps the result in a LazyClassKeyMap so callers can look entries up by Class. Building the
 * map creates no ViewModel; an instance appears only when a caller takes a Provider from the map
 * and calls get() on it.
 */
package com.velrato.app

import com.velrato.MainActivityViewModel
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
import com.velrato.feature_buy_mobile_data.global_plans.ElleDorViewModel
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsViewModel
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
import com.velrato.feature_notifications.notification_permission.NotificationPermissionViewModel
import com.velrato.feature_notifications.presentation.NotificationsScreenViewModel
import com.velrato.feature_onboarding.first_choice.FirstChoiceViewModel
import com.velrato.feature_onboarding.onboarding.OnboardingViewModel
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupViewModel
import com.velrato.feature_payment.payment_methods.presentation.PaymentTypesViewModel
import com.velrato.feature_payment.payment_plan.presentation.PaymentPlanViewModel
import com.velrato.feature_payment.presentation.md_checkout.details_all.MdCheckoutAllViewModel
import com.velrato.feature_payment.presentation.md_checkout.details_default.MdCheckoutDefaultViewModel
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
import com.velrato.feature_second_phone.sp_states.presentation.SecondPhoneStatesViewModel
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialViewModel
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
import com.velrato.feature_splash.presentation.SplashViewModel
import com.velrato.feature_subscription.presentation.manage_subscription.ManageSubscriptionViewModel
import com.velrato.feature_subscription.presentation.subscription_details.SubscriptionDetailsViewModel
import com.velrato.feature_support.presentation.SupportViewModel
import com.velrato.feature_supported_countries.presentation.SupportedCountriesViewModel
import com.velrato.feature_top_up_balance.TopUpAmountViewModel
import com.velrato.feature_top_up_balance.TopUpCommonViewModel
import com.velrato.feature_top_up_balance.TopUpInAppViewModel
import com.velrato.feature_top_up_balance.TopUpSubscriptionsViewModel
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseViewModel
import com.velrato.feature_user_checkout.presentation.UserCheckoutViewModel
import com.velrato.feature_verification.verification_start.StartVerificationViewModel
import com.velrato.rep_user.UserVMModule
import com.velrato.widget.user_header.presentation.UserHeaderViewModel
import com.velrato.widget_header.dialog.HeaderDialogViewModel
import com.velrato.widget_header_search.HeaderSearchViewModel
import com.google.common.collect.ImmutableMap
import dagger.internal.DaggerGenerated
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider

/*
 * This part of the class covers the view-model provider fields of the generated view-model
 * component implementation and the method that assembles the map from view-model
 * class names to their providers. Members declared in other parts of the class
 * and used here:
 *   val userStatusProgressViewModelProvider: Provider<UserStatusProgressViewModel>
 *   val verificationCreateAddressViewModelProvider: Provider<VerificationCreateAddressViewModel>
 *   verificationCreateUserViewModelProvider
 *   verificationEndViewModelProvider
 *   verificationProcessViewModelProvider
 *   verificationValidationViewModelProvider
 *   webViewViewModelProvider
 *   welcomeViewModelProvider
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
  /**
   * Implements Hilt's ViewModelC component, from which the ViewModel factory reads the class-name
   * table. The map is built inside getHiltViewModelMap rather than held in a field, so every call
   * assembles a fresh ImmutableMap from whatever the Provider fields hold at that moment.
   */
  class ViewModelCImpl : App_HiltComponents.ViewModelC() {
    val userVMModule: UserVMModule

    /**
     * The Provider fields are declared in ASCII order of the simple name of the class each one
     * produces, the same order getHiltViewModelMap uses. Putting a new field and its put call in
     * matching positions keeps the two lists easy to compare, though the order itself has no
     * effect on lookups.
     */
    val adaptiveOnboardingViewModelProvider:
        Provider<AdaptiveOnboardingViewModel>

    /**
     * Produces AmountPikerViewModel, spelled Piker. The key string in getHiltViewModelMap repeats
     * that exact spelling, as does DaysPikerViewModel's key, because a lookup matches the real
     * class name character for character.
     */
    val amountPikerViewModelProvider: Provider<AmountPikerViewModel>

    val appContactsViewModelProvider: Provider<AppContactsViewModel>

    /**
     * AvailableNumbersOfferViewModel lives under com.velrato.feature.second_phone, with a dot,
     * not under the feature_second_phone package used by most other second-phone screens, and its
     * key keeps the dot form.
     */
    val availableNumbersOfferViewModelProvider:
        Provider<AvailableNumbersOfferViewModel>

    val blockedNumbersViewModelProvider: Provider<BlockedNumbersViewModel>

    val callViewModelProvider: Provider<CallViewModel>

    val changeEsimBadgeViewModelProvider: Provider<ChangeEsimBadgeViewModel>

    val changeSpNameViewModelProvider: Provider<ChangeSpNameViewModel>

    val chatDetailsViewModelProvider: Provider<ChatDetailsViewModel>

    val chatsListViewModelProvider: Provider<ChatsListViewModel>

    val contactDetailsViewModelProvider: Provider<ContactDetailsViewModel>

    val contactsListViewModelProvider: Provider<ContactsListViewModel>

    val contactsSearchViewModelProvider: Provider<ContactsSearchViewModel>

    /**
     * ContactsViewModel is declared in presentation.common rather than in a package named after a
     * screen, so its key contains the common segment.
     */
    val contactsViewModelProvider: Provider<ContactsViewModel>

    val countryCodeViewModelProvider: Provider<CountryCodeViewModel>

    /**
     * QuavaVoViewModel and MobileDataCountriesViewModel both sit directly in
     * feature_buy_mobile_data.presentation, while the other mobile-data screens use their own
     * subpackages such as plan_details or region_plans.
     */
    val quavaVoViewModelProvider: Provider<QuavaVoViewModel>

    val couponViewModelProvider: Provider<CouponViewModel>

    val daysPikerViewModelProvider: Provider<DaysPikerViewModel>

    val editContactViewModelProvider: Provider<EditContactViewModel>

    val zalviMexViewModelProvider: Provider<ZalviMexViewModel>

    val firstChoiceViewModelProvider: Provider<FirstChoiceViewModel>

    val forgotPasswordViewModelProvider: Provider<ForgotPasswordViewModel>

    val elleDorViewModelProvider: Provider<ElleDorViewModel>

    /**
     * HeaderDialogViewModel comes from widget_header.dialog and HeaderSearchViewModel from
     * widget_header_search, which are widget packages rather than feature_ ones, and their keys
     * start accordingly.
     */
    val headerDialogViewModelProvider: Provider<HeaderDialogViewModel>

    val headerPhoneViewModelProvider: Provider<HeaderPhoneViewModel>

    val headerSearchViewModelProvider: Provider<HeaderSearchViewModel>

    /**
     * MainActivityViewModel is declared directly in com.velrato, which is why its key has only
     * two package segments before the class name.
     */
    val mainActivityViewModelProvider: Provider<MainActivityViewModel>

    val manageSubscriptionViewModelProvider: Provider<ManageSubscriptionViewModel>

    val mdCheckoutAllViewModelProvider: Provider<MdCheckoutAllViewModel>

    val mdCheckoutDefaultViewModelProvider: Provider<MdCheckoutDefaultViewModel>

    val mdPaywallViewModelProvider: Provider<MdPaywallViewModel>

    val mobileDataCountriesViewModelProvider: Provider<MobileDataCountriesViewModel>

    val mobileDataMainViewModelProvider: Provider<MobileDataMainViewModel>

    val newYearDropViewModelProvider: Provider<NewYearDropViewModel>

    val noMatchViewModelProvider: Provider<NoMatchViewModel>

    val notificationPermissionViewModelProvider:
        Provider<NotificationPermissionViewModel>

    val notificationsScreenViewModelProvider: Provider<NotificationsScreenViewModel>

    val onboardingViewModelProvider: Provider<OnboardingViewModel>

    val paymentBackupViewModelProvider: Provider<PaymentBackupViewModel>

    val paymentPlanViewModelProvider: Provider<PaymentPlanViewModel>

    val paymentTypesViewModelProvider: Provider<PaymentTypesViewModel>

    val phoneContactsViewModelProvider: Provider<PhoneContactsViewModel>

    val phoneDialViewModelProvider: Provider<PhoneDialViewModel>

    val phonePaywallViewModelProvider: Provider<PhonePaywallViewModel>

    val planDetailsViewModelProvider: Provider<PlanDetailsViewModel>

    val planSettingsViewModelProvider: Provider<PlanSettingsViewModel>

    val planTypeSelectViewModelProvider: Provider<PlanTypeSelectViewModel>

    val qrCodeViewModelProvider: Provider<QrCodeViewModel>

    val ixviNixViewModelProvider: Provider<IxviNixViewModel>

    val regionPlansViewModelProvider: Provider<RegionPlansViewModel>

    val regionsViewModelProvider: Provider<RegionsViewModel>

    /**
     * Produces SPDetailsViewModel, with an upper-case SP, even though the field name starts with
     * lower-case sp. The map key must use the class's own spelling, and the class shares its
     * package with SpPurchaseViewModel.
     */
    val spDetailsViewModelProvider: Provider<SPDetailsViewModel>

    /**
     * Produces SPSettingsViewModel from feature_second_phone.settings.presentation. As with
     * SPDetailsViewModel, the key keeps the upper-case SP while the field uses sp.
     */
    val spSettingsViewModelProvider: Provider<SPSettingsViewModel>

    val norteRelViewModelProvider: Provider<NorteRelViewModel>

    /**
     * SecondPhoneMainViewModel comes from feature.second_phone.sp_main, with a dot. The
     * neighbouring NorteRel, SecondPhoneNumbers and SecondPhoneStates view models come
     * from feature_second_phone, with an underscore.
     */
    val secondPhoneMainViewModelProvider: Provider<SecondPhoneMainViewModel>

    val secondPhoneNumbersViewModelProvider: Provider<SecondPhoneNumbersViewModel>

    val secondPhoneStatesViewModelProvider: Provider<SecondPhoneStatesViewModel>

    /**
     * SecuritySettingsViewModel, SecurityUnlockViewModel and SetPinViewModel all share
     * feature_security.presentation, so their keys differ only in the simple name.
     */
    val securitySettingsViewModelProvider: Provider<SecuritySettingsViewModel>

    val securityUnlockViewModelProvider: Provider<SecurityUnlockViewModel>

    val setPinViewModelProvider: Provider<SetPinViewModel>

    val settingsViewModelProvider: Provider<SettingsViewModel>

    val signInViewModelProvider: Provider<SignInViewModel>

    val signUpViewModelProvider: Provider<SignUpViewModel>

    val spChooseByViewModelProvider: Provider<SpChooseByViewModel>

    val spCountriesForPlatformViewModelProvider:
        Provider<SpCountriesForPlatformViewModel>

    val spFilterTypesViewModelProvider: Provider<SpFilterTypesViewModel>

    val spHistoryViewModelProvider: Provider<SpHistoryViewModel>

    val spHomeScreenViewModelProvider: Provider<SpHomeScreenViewModel>

    val spNumberInfoViewModelProvider: Provider<SpNumberInfoViewModel>

    val spNumbersByPlatformViewModelProvider: Provider<SpNumbersByPlatformViewModel>

    val spPlatformsViewModelProvider: Provider<SpPlatformsViewModel>

    val spPricesViewModelProvider: Provider<SpPricesViewModel>

    val spPurchaseViewModelProvider: Provider<SpPurchaseViewModel>

    val spUnavailableViewModelProvider: Provider<SpUnavailableViewModel>

    val splashViewModelProvider: Provider<SplashViewModel>

    /**
     * StartVerificationViewModel is filed under S by its simple name, apart from the other
     * verification view models. Those are keyed near the end of the map because their names begin
     * with Verification.
     */
    val startVerificationViewModelProvider: Provider<StartVerificationViewModel>

    val subscriptionDetailsViewModelProvider: Provider<SubscriptionDetailsViewModel>

    val supportViewModelProvider: Provider<SupportViewModel>

    val supportedCountriesViewModelProvider: Provider<SupportedCountriesViewModel>

    val supportedPlatformsViewModelProvider: Provider<SupportedPlatformsViewModel>

    /**
     * The four top-up view models are declared directly in feature_top_up_balance with no
     * presentation subpackage, so their keys end right after that segment.
     */
    val topUpAmountViewModelProvider: Provider<TopUpAmountViewModel>

    val topUpCommonViewModelProvider: Provider<TopUpCommonViewModel>

    val topUpInAppViewModelProvider: Provider<TopUpInAppViewModel>

    val topUpSubscriptionsViewModelProvider: Provider<TopUpSubscriptionsViewModel>

    val unauthorizedPurchaseViewModelProvider: Provider<UnauthorizedPurchaseViewModel>

    val userCheckoutViewModelProvider: Provider<UserCheckoutViewModel>

    /**
     * UserHeaderViewModel lives under com.velrato.widget.user_header, a dotted widget package,
     * unlike widget_header and widget_header_search above.
     */
    val userHeaderViewModelProvider: Provider<UserHeaderViewModel>

    /**
     * Returns the table that Hilt's ViewModel factory consults when asked for a ViewModel. Each
     * put pairs a literal string with a Provider field, and nothing at compile time checks that
     * the string names the type that Provider produces. Pairing a key with the wrong field, or
     * mistyping a package, still compiles; the lookup then hands back the wrong Provider or finds
     * no entry. For example, a request for MainActivityViewModel resolves to the key
     * "com.velrato.MainActivityViewModel" and receives mainActivityViewModelProvider.
     */
    override fun getHiltViewModelMap(): LazyClassKeyMap<Provider<*>> {
      // Keys are plain strings, so filling the map needs no Class object for any ViewModel. Values
      // are typed Provider<*> because every entry produces a different ViewModel type, and the
      // caller casts the result to the class it asked for.
      val builder = ImmutableMap.builder<String, Provider<*>>()
      // Entries follow ASCII order of the simple class name, not the package.
      // AdaptiveOnboardingViewModel from feature.adaptive_onboarding comes first and
      // AmountPikerViewModel from feature_buy_mobile_data second. Guava's ImmutableMap iterates in
      // insertion order, but lookups by key do not depend on it.
      builder.put("com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel",
          adaptiveOnboardingViewModelProvider)
      builder.put("com.velrato.feature_buy_mobile_data.amount_picker.presentation.AmountPikerViewModel",
          amountPikerViewModelProvider)
      builder.put("com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel",
          appContactsViewModelProvider)
      // Here the package segment is feature.second_phone with a dot. If this key were copied for a
      // feature_second_phone class and only the simple name changed, the resulting key would never
      // match that class.
      builder.put("com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferViewModel",
          availableNumbersOfferViewModelProvider)
      builder.put("com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersViewModel",
          blockedNumbersViewModelProvider)
      builder.put("com.velrato.feature_second_phone_call.calls.presentation.CallViewModel",
          callViewModelProvider)
      builder.put("com.velrato.feature_change_esim_badge.ChangeEsimBadgeViewModel",
          changeEsimBadgeViewModelProvider)
      builder.put("com.velrato.feature_change_sp_name.ChangeSpNameViewModel",
          changeSpNameViewModelProvider)
      builder.put("com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsViewModel",
          chatDetailsViewModelProvider)
      builder.put("com.velrato.feature_second_phone_chats.list.presentation.ChatsListViewModel",
          chatsListViewModelProvider)
      builder.put("com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsViewModel",
          contactDetailsViewModelProvider)
      // ContactsListViewModel comes before ContactsSearchViewModel because L sorts before S. Note
      // the packages differ in form too: contacts_list is plural, contact_search is singular, and
      // each key must follow its own.
      builder.put("com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListViewModel",
          contactsListViewModelProvider)
      builder.put("com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchViewModel",
          contactsSearchViewModelProvider)
      // This key includes presentation.common, where ContactsViewModel is declared, unlike the
      // screen-named packages of the other contact view models around it.
      builder.put("com.velrato.feature_second_phone_contacts.presentation.common.ContactsViewModel",
          contactsViewModelProvider)
      builder.put("com.velrato.feature_countries_code.presentation.CountryCodeViewModel",
          countryCodeViewModelProvider)
      builder.put("com.velrato.feature_buy_mobile_data.presentation.QuavaVoViewModel",
          quavaVoViewModelProvider)
      builder.put("com.velrato.feature_coupons.presentation.CouponViewModel",
          couponViewModelProvider)
      builder.put("com.velrato.feature_buy_mobile_data.days_picker.presentation.DaysPikerViewModel",
          daysPikerViewModelProvider)
      builder.put("com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactViewModel",
          editContactViewModelProvider)
      builder.put("com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexViewModel",
          zalviMexViewModelProvider)
      builder.put("com.velrato.feature_onboarding.first_choice.FirstChoiceViewModel",
          firstChoiceViewModelProvider)
      builder.put("com.velrato.feature_auth.presentation.forgot.ForgotPasswordViewModel",
          forgotPasswordViewModelProvider)
      builder.put("com.velrato.feature_buy_mobile_data.global_plans.ElleDorViewModel",
          elleDorViewModelProvider)
      builder.put("com.velrato.widget_header.dialog.HeaderDialogViewModel",
          headerDialogViewModelProvider)
      builder.put("com.velrato.feature_second_phone_header.HeaderPhoneViewModel",
          headerPhoneViewModelProvider)
      builder.put("com.velrato.widget_header_search.HeaderSearchViewModel",
          headerSearchViewModelProvider)
      // The only key with the class directly under com.velrato, so it is short enough to fit on
      // one line with its Provider.
      builder.put("com.velrato.MainActivityViewModel", mainActivityViewModelProvider)
      builder.put("com.velrato.feature_subscription.presentation.manage_subscription.ManageSubscriptionViewModel",
          manageSubscriptionViewModelProvider)
      builder.put("com.velrato.feature_payment.presentation.md_checkout.details_all.MdCheckoutAllViewModel",
          mdCheckoutAllViewModelProvider)
      builder.put("com.velrato.feature_payment.presentation.md_checkout.details_default.MdCheckoutDefaultViewModel",
          mdCheckoutDefaultViewModelProvider)
      builder.put("com.velrato.feature.adaptive_onboarding.md_paywall.MdPaywallViewModel",
          mdPaywallViewModelProvider)
      builder.put("com.velrato.feature_buy_mobile_data.presentation.MobileDataCountriesViewModel",
          mobileDataCountriesViewModelProvider)
      builder.put("com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel",
          mobileDataMainViewModelProvider)
      // NewYearDropViewModel is keyed under feature.second_phone.ny_drops, with a dot, the same
      // root as AvailableNumbersOfferViewModel and SecondPhoneMainViewModel.
      builder.put("com.velrato.feature.second_phone.ny_drops.presentation.NewYearDropViewModel",
          newYearDropViewModelProvider)
      builder.put("com.velrato.feature.adaptive_onboarding.no_match.NoMatchViewModel",
          noMatchViewModelProvider)
      builder.put("com.velrato.feature_notifications.notification_permission.NotificationPermissionViewModel",
          notificationPermissionViewModelProvider)
      builder.put("com.velrato.feature_notifications.presentation.NotificationsScreenViewModel",
          notificationsScreenViewModelProvider)
      builder.put("com.velrato.feature_onboarding.onboarding.OnboardingViewModel",
          onboardingViewModelProvider)
      builder.put("com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupViewModel",
          paymentBackupViewModelProvider)
      builder.put("com.velrato.feature_payment.payment_plan.presentation.PaymentPlanViewModel",
          paymentPlanViewModelProvider)
      builder.put("com.velrato.feature_payment.payment_methods.presentation.PaymentTypesViewModel",
          paymentTypesViewModelProvider)
      builder.put("com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel",
          phoneContactsViewModelProvider)
      builder.put("com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialViewModel",
          phoneDialViewModelProvider)
      builder.put("com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallViewModel",
          phonePaywallViewModelProvider)
      builder.put("com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsViewModel",
          planDetailsViewModelProvider)
      builder.put("com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsViewModel",
          planSettingsViewModelProvider)
      builder.put("com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanTypeSelectViewModel",
          planTypeSelectViewModelProvider)
      builder.put("com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeViewModel",
          qrCodeViewModelProvider)
      builder.put("com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.IxviNixViewModel",
          ixviNixViewModelProvider)
      builder.put("com.velrato.feature_buy_mobile_data.region_plans.RegionPlansViewModel",
          regionPlansViewModelProvider)
      builder.put("com.velrato.feature_buy_mobile_data.plan_type_region.RegionsViewModel",
          regionsViewModelProvider)
      // SPDetailsViewModel and SPSettingsViewModel sort ahead of NorteRelViewModel
      // because upper-case P (0x50) comes before lower-case e (0x65) at the second character.
      // Their keys keep the upper-case SP even though the fields use sp.
      builder.put("com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsViewModel",
          spDetailsViewModelProvider)
      builder.put("com.velrato.feature_second_phone.settings.presentation.SPSettingsViewModel",
          spSettingsViewModelProvider)
      builder.put("com.velrato.feature_second_phone.sp_countries.presentation.NorteRelViewModel",
          norteRelViewModelProvider)
      // This key uses com.velrato.feature.second_phone.sp_main, while the SecondPhone keys on
      // either side use com.velrato.feature_second_phone. The dot and the underscore must not be
      // swapped.
      builder.put("com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainViewModel",
          secondPhoneMainViewModelProvider)
      builder.put("com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersViewModel",
          secondPhoneNumbersViewModelProvider)
      builder.put("com.velrato.feature_second_phone.sp_states.presentation.SecondPhoneStatesViewModel",
          secondPhoneStatesViewModelProvider)
      builder.put("com.velrato.feature_security.presentation.SecuritySettingsViewModel",
          securitySettingsViewModelProvider)
      builder.put("com.velrato.feature_security.presentation.SecurityUnlockViewModel",
          securityUnlockViewModelProvider)
      // SetPinViewModel comes before SettingsViewModel because at the fourth character P sorts
      // before t, in keeping with the case-sensitive order used throughout.
      builder.put("com.velrato.feature_security.presentation.SetPinViewModel",
          setPinViewModelProvider)
      builder.put("com.velrato.feature_settings.presentation.SettingsViewModel",
          settingsViewModelProvider)
      builder.put("com.velrato.feature_auth.presentation.signin.SignInViewModel",
          signInViewModelProvider)
      builder.put("com.velrato.feature_auth.presentation.signup.SignUpViewModel",
          signUpViewModelProvider)
      // SpChooseByViewModel and the other Sp-prefixed names follow SignUpViewModel because
      // lower-case p sorts after i. They also come after the SP-prefixed names above because
      // lower-case letters sort after upper-case ones.
      builder.put("com.velrato.feature_second_phone.sp_choose_by.presentation.SpChooseByViewModel",
          spChooseByViewModelProvider)
      builder.put("com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformViewModel",
          spCountriesForPlatformViewModelProvider)
      builder.put("com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesViewModel",
          spFilterTypesViewModelProvider)
      builder.put("com.velrato.feature_second_phone_history.presentation.SpHistoryViewModel",
          spHistoryViewModelProvider)
      builder.put("com.velrato.feature_second_phone.sp_home_screen.SpHomeScreenViewModel",
          spHomeScreenViewModelProvider)
      builder.put("com.velrato.feature_second_phone.sp_number_info.presentation.SpNumberInfoViewModel",
          spNumberInfoViewModelProvider)
      builder.put("com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformViewModel",
          spNumbersByPlatformViewModelProvider)
      builder.put("com.velrato.feature_second_phone.sp_platforms.presentation.SpPlatformsViewModel",
          spPlatformsViewModelProvider)
      builder.put("com.velrato.feature_second_phone.sp_prices.presentation.SpPricesViewModel",
          spPricesViewModelProvider)
      // SpPurchaseViewModel shares sp_phone_details.presentation with SPDetailsViewModel,
      // registered earlier under the SP spelling. Only the simple names tell the two keys apart.
      builder.put("com.velrato.feature_second_phone.sp_phone_details.presentation.SpPurchaseViewModel",
          spPurchaseViewModelProvider)
      builder.put("com.velrato.feature_second_phone_unavailable_phone.presentation.SpUnavailableViewModel",
          spUnavailableViewModelProvider)
      builder.put("com.velrato.feature_splash.presentation.SplashViewModel",
          splashViewModelProvider)
      // StartVerificationViewModel is keyed under verification_start. The verification view models
      // keyed at the end of the map use verification_process, its subpackages, and
      // verification_end instead.
      builder.put("com.velrato.feature_verification.verification_start.StartVerificationViewModel",
          startVerificationViewModelProvider)
      builder.put("com.velrato.feature_subscription.presentation.subscription_details.SubscriptionDetailsViewModel",
          subscriptionDetailsViewModelProvider)
      builder.put("com.velrato.feature_support.presentation.SupportViewModel",
          supportViewModelProvider)
      builder.put("com.velrato.feature_supported_countries.presentation.SupportedCountriesViewModel",
          supportedCountriesViewModelProvider)
      builder.put("com.velrato.feature.second_phone.supported_platforms.presentation.SupportedPlatformsViewModel",
          supportedPlatformsViewModelProvider)
      // These four keys have no presentation segment because their classes are declared directly
      // in com.velrato.feature_top_up_balance.
      builder.put("com.velrato.feature_top_up_balance.TopUpAmountViewModel",
          topUpAmountViewModelProvider)
      builder.put("com.velrato.feature_top_up_balance.TopUpCommonViewModel",
          topUpCommonViewModelProvider)
      builder.put("com.velrato.feature_top_up_balance.TopUpInAppViewModel",
          topUpInAppViewModelProvider)
      builder.put("com.velrato.feature_top_up_balance.TopUpSubscriptionsViewModel",
          topUpSubscriptionsViewModelProvider)
      builder.put("com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseViewModel",
          unauthorizedPurchaseViewModelProvider)
      builder.put("com.velrato.feature_user_checkout.presentation.UserCheckoutViewModel",
          userCheckoutViewModelProvider)
      builder.put("com.velrato.widget.user_header.presentation.UserHeaderViewModel",
          userHeaderViewModelProvider)
      // UserStatusProgressViewModel and the class names after it have no import in this file, so
      // their fully qualified names appear only inside these strings. A moved or renamed class
      // would still compile, but its lookup would find no entry.
      builder.put("com.velrato.feature_user_status.presentation.UserStatusProgressViewModel",
          userStatusProgressViewModelProvider)
      // VerificationCreateAddressViewModel and VerificationCreateUserViewModel sit one level
      // deeper, in verification_process.create_address and verification_process.create_user.
      // VerificationProcessViewModel is declared in verification_process itself.
      builder.put("com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressViewModel",
          verificationCreateAddressViewModelProvider)
      builder.put("com.velrato.feature_verification.verification_process.create_user.VerificationCreateUserViewModel",
          verificationCreateUserViewModelProvider)
      // VerificationEndViewModel comes from verification_end, a sibling of verification_process
      // and verification_start rather than a child of either.
      builder.put("com.velrato.feature_verification.verification_end.VerificationEndViewModel",
          verificationEndViewModelProvider)
      builder.put("com.velrato.feature_verification.verification_process.VerificationProcessViewModel",
          verificationProcessViewModelProvider)
      // VerificationValidationViewModel sits in verification_process.validation. It sorts after
      // VerificationProcessViewModel because V follows P.
      builder.put("com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel",
          verificationValidationViewModelProvider)
      // WebViewViewModel, from feature_payment.web_view.presentation, precedes WelcomeViewModel,
      // from feature_onboarding.welcome, because b sorts before l at the third character.
      builder.put("com.velrato.feature_payment.web_view.presentation.WebViewViewModel",
          webViewViewModelProvider)
      builder.put("com.velrato.feature_onboarding.welcome.WelcomeViewModel",
          welcomeViewModelProvider)
      // Freezes the 95 entries into an ImmutableMap: 27 put calls on the two-line stretch up to
      // MainActivityViewModel and 68 after it. Once built, the map cannot be changed by further
      // builder calls.
      val map = builder.build(true)
      // LazyClassKeyMap answers a lookup by Class with a lookup by that class's name. For example,
      // SplashViewModel::class.java becomes
      // "com.velrato.feature_splash.presentation.SplashViewModel" in the wrapped map, and a
      // class with no entry yields null.
      return LazyClassKeyMap(map)
    }
  }
}
