/*
 * Declares the Dagger component tree that Hilt assembles for the app: SingletonC is the root, and
 * nested subcomponents model the activity-retained, activity, fragment, view, view-with-fragment,
 * view-model and service lifetimes. Each component carries a scope annotation, so a binding with
 * that scope gets one instance per component instance. Components reach their children through the
 * builder entry points they implement: singleton to activity-retained and service,
 * activity-retained to activity, activity to fragment and view, fragment to view-with-fragment.
 * The inject interfaces a component implements decide which Android classes it can inject, and the
 * builder modules register each subcomponent with Dagger.
 */
package com.velrato.app;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingFragment_GeneratedInjector;
import com.velrato.feature.adaptive_onboarding.md_paywall.MdPaywallFragment_GeneratedInjector;
import com.velrato.feature.adaptive_onboarding.no_match.NoMatchFragment_GeneratedInjector;
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallFragment_GeneratedInjector;
import com.velrato.feature.second_phone.ny_drops.presentation.NewYearDropsSplashFragment_GeneratedInjector;
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainFragment_GeneratedInjector;
import com.velrato.feature.second_phone.supported_platforms.presentation.SupportedPlatformsFragment_GeneratedInjector;
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordFragment_GeneratedInjector;
import com.velrato.feature_auth.presentation.signin.SignInFragment_GeneratedInjector;
import com.velrato.feature_auth.presentation.signup.SignUpFragment_GeneratedInjector;
import com.velrato.feature_buy_mobile_data.amount_picker.presentation.PrineVikDialog_GeneratedInjector;
import com.velrato.feature_buy_mobile_data.days_picker.presentation.DaysPickerDialog_GeneratedInjector;
import com.velrato.feature_buy_mobile_data.global_plans.ElleDorFragment_GeneratedInjector;
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsFragment_GeneratedInjector;
import com.velrato.feature_buy_mobile_data.plan_type_region.RegionsFragment_GeneratedInjector;
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanTypeSelectFragment_GeneratedInjector;
import com.velrato.feature_buy_mobile_data.presentation.CountryBundlePlansFragment_GeneratedInjector;
import com.velrato.feature_buy_mobile_data.presentation.QuavaVoFragment_GeneratedInjector;
import com.velrato.feature_buy_mobile_data.presentation.MobileDataCountriesFragment_GeneratedInjector;
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.IxviNixFragment_GeneratedInjector;
import com.velrato.feature_buy_mobile_data.region_plans.RegionPlansFragment_GeneratedInjector;
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeDialogFragment_GeneratedInjector;
import com.velrato.feature_change_sp_name.ChangeSPNameDialogFragment_GeneratedInjector;
import com.velrato.feature_countries_code.presentation.CountryCodeFragment_GeneratedInjector;
import com.velrato.feature_coupons.presentation.CouponFragment_GeneratedInjector;
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeFragment_GeneratedInjector;
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexFragment_GeneratedInjector;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainFragment_GeneratedInjector;
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsDialog_GeneratedInjector;
import com.velrato.feature_header.HeaderFragment_GeneratedInjector;
import com.velrato.feature_notifications.notification_permission.NotificationPermissionFragment_GeneratedInjector;
import com.velrato.feature_notifications.presentation.NotificationsScreenFragment_GeneratedInjector;
import com.velrato.feature_onboarding.first_choice.FirstChoiceFragment_GeneratedInjector;
import com.velrato.feature_onboarding.onboarding.OnboardingFragment_GeneratedInjector;
import com.velrato.feature_onboarding.welcome.WelcomeFragment_GeneratedInjector;
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupDialogFragment_GeneratedInjector;
import com.velrato.feature_payment.payment_methods.presentation.PaymentTypesDialogFragment_GeneratedInjector;
import com.velrato.feature_payment.payment_plan.presentation.PaymentPlanDialogFragment_GeneratedInjector;
import com.velrato.feature_payment.presentation.md_checkout.details_all.MdCheckoutAllDialogFragment_GeneratedInjector;
import com.velrato.feature_payment.presentation.md_checkout.details_default.MdCheckoutDefaultDialogFragment_GeneratedInjector;
import com.velrato.feature_payment.web_view.presentation.WebViewFragment_GeneratedInjector;
import com.velrato.feature_second_phone.settings.presentation.SPSettingsFragment_GeneratedInjector;
import com.velrato.feature_second_phone.sp_choose_by.presentation.SpChooseByFragment_GeneratedInjector;
import com.velrato.feature_second_phone.sp_countries.presentation.NorteRelFragment_GeneratedInjector;
import com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesDialogFragment_GeneratedInjector;
import com.velrato.feature_second_phone.sp_home_screen.SpHomeScreenFragment_GeneratedInjector;
import com.velrato.feature_second_phone.sp_number_info.presentation.SPNumberInfoFragment_GeneratedInjector;
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformFragment_GeneratedInjector;
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersFragment_GeneratedInjector;
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsFragment_GeneratedInjector;
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformFragment_GeneratedInjector;
import com.velrato.feature_second_phone.sp_platforms.presentation.SpPlatformsFragment_GeneratedInjector;
import com.velrato.feature_second_phone.sp_prices.presentation.SpPricesFragment_GeneratedInjector;
import com.velrato.feature_second_phone.sp_states.presentation.SecondPhoneStatesFragment_GeneratedInjector;
import com.velrato.feature_second_phone_call.CallManagersEntryPoint;
import com.velrato.feature_second_phone_call.calls.presentation.CallActivity_GeneratedInjector;
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialFragment_GeneratedInjector;
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsFragment_GeneratedInjector;
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListFragment_GeneratedInjector;
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsFragment_GeneratedInjector;
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersFragment_GeneratedInjector;
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsFragment_GeneratedInjector;
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchFragment_GeneratedInjector;
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListFragment_GeneratedInjector;
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactFragment_GeneratedInjector;
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsFragment_GeneratedInjector;
import com.velrato.feature_second_phone_header.HeaderPhoneFragment_GeneratedInjector;
import com.velrato.feature_second_phone_history.presentation.SpHistoryFragment_GeneratedInjector;
import com.velrato.feature_second_phone_unavailable_phone.presentation.SpUnavailableFragment_GeneratedInjector;
import com.velrato.feature_security.presentation.SecuritySettingsFragment_GeneratedInjector;
import com.velrato.feature_security.presentation.SecurityUnlockFragment_GeneratedInjector;
import com.velrato.feature_security.presentation.SetPinFragment_GeneratedInjector;
import com.velrato.feature_settings.presentation.SettingsFragment_GeneratedInjector;
import com.velrato.feature_splash.presentation.SplashFragment_GeneratedInjector;
import com.velrato.feature_subscription.presentation.manage_subscription.ManageSubscriptionFragment_GeneratedInjector;
import com.velrato.feature_subscription.presentation.subscription_details.SubscriptionDetailDialogFragment_GeneratedInjector;
import com.velrato.feature_support.presentation.SupportFragment_GeneratedInjector;
import com.velrato.feature_supported_countries.presentation.SupportedCountriesDialog_GeneratedInjector;
import com.velrato.feature_top_up_balance.TopUpBalanceFragment_GeneratedInjector;
import com.velrato.feature_top_up_balance.TopUpInAppBottomFragment_GeneratedInjector;
import com.velrato.feature_top_up_balance.TopUpInAppFragment_GeneratedInjector;
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseFragment_GeneratedInjector;
import com.velrato.feature_user_checkout.presentation.UserCheckoutFragment_GeneratedInjector;
import com.velrato.feature_user_status.presentation.UserStatusProgressDialogFragment_GeneratedInjector;
import com.velrato.feature_verification.verification_end.VerificationEndFragment_GeneratedInjector;
import com.velrato.feature_verification.verification_failed.VerificationFailedPopupDialog_GeneratedInjector;
import com.velrato.feature_verification.verification_process.VerificationProcessFragment_GeneratedInjector;
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressFragment_GeneratedInjector;
import com.velrato.feature_verification.verification_process.create_user.VerificationCreateUserFragment_GeneratedInjector;
import com.velrato.feature_verification.verification_process.select_image.SelectImageDialogFragment_GeneratedInjector;
import com.velrato.feature_verification.verification_process.validation.VerificationValidationFragment_GeneratedInjector;
import com.velrato.feature_verification.verification_start.StartVerificationFragment_GeneratedInjector;
import com.velrato.widget_header_search.HeaderSearchFragment_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

/**
 * Holder only; every member is a nested type, and Dagger generates the concrete component
 * implementations from these abstract declarations.
 */
public final class App_HiltComponents {
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extending Hilt's ViewWithFragmentComponentBuilder gives Dagger the view(View) seed method
     * plus build(), so each built component is tied to one view.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Registers FragmentC; ActivityC hands out the resulting builder through
   * FragmentComponentBuilderEntryPoint.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  /**
   * Registers ViewC; ActivityC hands out its builder through ViewComponentBuilderEntryPoint.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  /**
   * Registers ViewModelC; Hilt's view-model factory gets this builder through the activity creator
   * entry point that ActivityC implements.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  /**
   * Registers ActivityRetainedC; SingletonC exposes its builder through
   * ActivityRetainedComponentBuilderEntryPoint.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  /**
   * Registers ActivityC; ActivityRetainedC exposes its builder through
   * ActivityComponentBuilderEntryPoint.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  /**
   * Registers ServiceC; SingletonC exposes its builder through ServiceComponentBuilderEntryPoint.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements navigation.hilt.EsimNavHostInjector,
      app.plans.MobileDataMainInjector,
      app.dispatch.TabFragmentInjector,
      app.contacts.ui.ContactActionDialogInjector,
      com.velrato.feature.payment.api.ui.web_checkout.WebCheckoutFragment_GeneratedInjector,
      app.ui.common.PopupDialogListener,
      app.ui.common.AddMenuListener,
      app.ui.placeholder.PriceComparisonInjector,
      app.bridge.VerificationPopupListener,
      app.auth.verification.VerificationCodeFragmentInjector,
      app.emailverify.EmailVerificationFragmentInjector,
      supportchat.SupportChatInjector,
      app.fragment.hilt2.FragmentInjector,
      AdaptiveOnboardingFragment_GeneratedInjector,
      MdPaywallFragment_GeneratedInjector,
      NoMatchFragment_GeneratedInjector,
      PhonePaywallFragment_GeneratedInjector,
      NewYearDropsSplashFragment_GeneratedInjector,
      SecondPhoneMainFragment_GeneratedInjector,
      SupportedPlatformsFragment_GeneratedInjector,
      ForgotPasswordFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignUpFragment_GeneratedInjector,
      PrineVikDialog_GeneratedInjector,
      DaysPickerDialog_GeneratedInjector,
      ElleDorFragment_GeneratedInjector,
      PlanDetailsFragment_GeneratedInjector,
      RegionsFragment_GeneratedInjector,
      PlanTypeSelectFragment_GeneratedInjector,
      CountryBundlePlansFragment_GeneratedInjector,
      QuavaVoFragment_GeneratedInjector,
      MobileDataCountriesFragment_GeneratedInjector,
      IxviNixFragment_GeneratedInjector,
      RegionPlansFragment_GeneratedInjector,
      ChangeEsimBadgeDialogFragment_GeneratedInjector,
      ChangeSPNameDialogFragment_GeneratedInjector,
      CountryCodeFragment_GeneratedInjector,
      CouponFragment_GeneratedInjector,
      QrCodeFragment_GeneratedInjector,
      ZalviMexFragment_GeneratedInjector,
      MobileDataMainFragment_GeneratedInjector,
      PlanSettingsDialog_GeneratedInjector,
      HeaderFragment_GeneratedInjector,
      NotificationPermissionFragment_GeneratedInjector,
      NotificationsScreenFragment_GeneratedInjector,
      FirstChoiceFragment_GeneratedInjector,
      OnboardingFragment_GeneratedInjector,
      WelcomeFragment_GeneratedInjector,
      PaymentBackupDialogFragment_GeneratedInjector,
      PaymentTypesDialogFragment_GeneratedInjector,
      PaymentPlanDialogFragment_GeneratedInjector,
      MdCheckoutAllDialogFragment_GeneratedInjector,
      MdCheckoutDefaultDialogFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      SPSettingsFragment_GeneratedInjector,
      SpChooseByFragment_GeneratedInjector,
      NorteRelFragment_GeneratedInjector,
      SpFilterTypesDialogFragment_GeneratedInjector,
      SpHomeScreenFragment_GeneratedInjector,
      SPNumberInfoFragment_GeneratedInjector,
      SpNumbersByPlatformFragment_GeneratedInjector,
      SecondPhoneNumbersFragment_GeneratedInjector,
      SPDetailsFragment_GeneratedInjector,
      SpCountriesForPlatformFragment_GeneratedInjector,
      SpPlatformsFragment_GeneratedInjector,
      SpPricesFragment_GeneratedInjector,
      SecondPhoneStatesFragment_GeneratedInjector,
      PhoneDialFragment_GeneratedInjector,
      ChatDetailsFragment_GeneratedInjector,
      ChatsListFragment_GeneratedInjector,
      AppContactsFragment_GeneratedInjector,
      BlockedNumbersFragment_GeneratedInjector,
      ContactDetailsFragment_GeneratedInjector,
      ContactsSearchFragment_GeneratedInjector,
      ContactsListFragment_GeneratedInjector,
      EditContactFragment_GeneratedInjector,
      PhoneContactsFragment_GeneratedInjector,
      HeaderPhoneFragment_GeneratedInjector,
      SpHistoryFragment_GeneratedInjector,
      SpUnavailableFragment_GeneratedInjector,
      SecuritySettingsFragment_GeneratedInjector,
      SecurityUnlockFragment_GeneratedInjector,
      SetPinFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      ManageSubscriptionFragment_GeneratedInjector,
      SubscriptionDetailDialogFragment_GeneratedInjector,
      SupportFragment_GeneratedInjector,
      SupportedCountriesDialog_GeneratedInjector,
      TopUpBalanceFragment_GeneratedInjector,
      TopUpInAppBottomFragment_GeneratedInjector,
      TopUpInAppFragment_GeneratedInjector,
      UnauthorizedPurchaseFragment_GeneratedInjector,
      UserCheckoutFragment_GeneratedInjector,
      UserStatusProgressDialogFragment_GeneratedInjector,
      VerificationEndFragment_GeneratedInjector,
      VerificationFailedPopupDialog_GeneratedInjector,
      VerificationProcessFragment_GeneratedInjector,
      VerificationCreateAddressFragment_GeneratedInjector,
      VerificationCreateUserFragment_GeneratedInjector,
      SelectImageDialogFragment_GeneratedInjector,
      VerificationValidationFragment_GeneratedInjector,
      StartVerificationFragment_GeneratedInjector,
      HeaderSearchFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt's FragmentComponentBuilder contributes fragment(Fragment) and build(); the fragment
    // passed in becomes a binding inside this component.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Builder obtained from SingletonC; its seed methods come from Hilt's
     * ActivityRetainedComponentBuilder.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for views created with an activity context, reached through ActivityC's
   * ViewComponentBuilderEntryPoint; it lists no view injector interfaces and has no fragment-level
   * component beneath it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * view(View) seeds the component with the view being injected.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements PushProcessingService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * service(Service) from Hilt's builder binds the running service into the component.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      CallManagersEntryPoint,
      app.telephony.di.TelephonyComponent,
      com.velrato.core.payment.internal.ui.ecommpay.EcommpayCheckoutActivity.CheckoutResultsEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Per-activity component that injects the launcher (com.velrato.app.MainActivity) and CallActivity, the only activity injectors
   * listed. ActivityEntryPoint and the activity creator entry point provide the activity's default
   * view-model factory, and its two builder entry points create FragmentC for fragments and ViewC
   * for views created with this activity.
   */
  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements app.di3.MainActivityInjector,
      CallActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Hilt's ViewModelComponentBuilder supplies savedStateHandle(...) and build(), so each view
     * model's component receives its own SavedStateHandle.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }
}
