/*
 * Activity-scoped injection component built from the app-wide component, the activity-retained
 * component and the activity itself. It fills the fields of the two activity types it injects.
 * Most dependencies come from providers held by the app-wide component, and a few helpers are
 * constructed fresh on each call. It also builds the table of view-model class names handed to the
 * view-model factory, and it creates view-model components that share its parents. Its only state
 * is the final references set in the constructor, so every call sees the same parents for the life
 * of this object.
 */
package app.di3;

import android.app.Activity;

import com.velrato.app.MainActivity;
import com.velrato.core.payment.internal.ui.ecommpay.EcommpayCheckoutActivity;
import com.google.common.collect.ImmutableMap;

public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * The activity this component serves; only getDialogHelper reads it, to build the purchase
     * launcher.
     */
    public final Activity activity;
    /**
     * Same object as this, passed to each new view-model component as its activity-component
     * parent.
     */
    public final ActivityComponentImpl self = this;
    /**
     * Activity-retained parent, paired with the app-wide component for the view-model factory and
     * passed on to view-model components.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * App-wide parent whose providers supply most of the dependencies injected below.
     */
    public final AppComponent singletonComponent;

    /**
     * Only stores references; no provider is queried here, because lookups happen inside each
     * inject or getter call.
     */
    public ActivityComponentImpl(AppComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    /**
     * Sets the checkout activity's checkoutResults field from the app-wide provider; a repeated
     * call overwrites the field with whatever the provider returns at that time.
     */
    @Override
    public void injectEcommpayCheckout(EcommpayCheckoutActivity ecommpayCheckoutActivity) {
        ecommpayCheckoutActivity.checkoutResults = this.singletonComponent.checkoutResultsProvider.get();
    }

    /**
     * Fills five MainActivity fields. Three come straight from app-wide providers, the deeplink
     * mapper is a new instance, and the call launcher is composed from two further providers.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        mainActivity.navigationHost = this.singletonComponent.navigationHostProvider.get();
        // A new DeeplinkFactory is built on every injection rather than fetched from a provider,
        // so each activity instance gets its own.
        mainActivity.deeplinkRouteMapper = new app.common.callback.DeeplinkFactory(0);
        mainActivity.supportChat = this.singletonComponent.supportChatProvider.get();
        mainActivity.analyticsManager = this.singletonComponent.analyticsManagerProvider.get();
        // F7.CallLauncher is given the launcher and the call-service objects; both providers are
        // queried each time inject runs.
        mainActivity.secondPhoneCallLauncher = new F7.CallLauncher(this.singletonComponent.secondPhoneCallLauncherProvider.get(), this.singletonComponent.callServiceProvider.get());
    }

    // The unused field reads keep the static initialization of the key classes.
    @Override
    public gk.ViewModelFactories.InternalFactoryFactory getHiltViewModelMap() {
        // Builds an immutable map from view-model class-name keys to Boolean.TRUE and returns it,
        // together with the app-wide and retained components, inside a new factory-factory object
        // on each call. The size passed to G6.CollectionChecks.checkNonNegative and the builder's
        // capacity are both 94, which equals the number of put calls below. Adding or removing a
        // key means keeping the two 94 constants in step with the count.
        G6.CollectionChecks.checkNonNegative(94, "expectedSize");
        ImmutableMap.Builder builder = new ImmutableMap.Builder<>(94);
        int adaptiveOnboardingInit = Dh.ViewModelKeys.initTrigger;
        // Each key is a class name written as a plain string, so the compiler does not check it;
        // renaming or moving a view-model class requires editing its string here by hand.
        builder.put("com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel", Boolean.TRUE);
        int appContactsInit = Dg.ViewModelKeys.initTrigger;
        builder.put("G6.e", Boolean.TRUE);
        builder.put("com.velrato.feature_second_phone_contacts.presentation.app_contacts.c", Boolean.TRUE);
        builder.put("com.velrato.feature.second_phone.internal.ui.offer.c", Boolean.TRUE);
        int blockedNumbersInit = Re.ViewModelKeys.initTrigger;
        builder.put("com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.c", Boolean.TRUE);
        builder.put("com.velrato.feature.payment.internal.ui.bundle_checkout.BundleCheckoutViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature_second_phone_call.calls.presentation.CallViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature_change_esim_badge.c", Boolean.TRUE);
        builder.put("com.velrato.feature_change_sp_name.c", Boolean.TRUE);
        builder.put("com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature_second_phone_chats.list.presentation.ChatsListViewModel", Boolean.TRUE);
        int contactsCommonInit = Ze.ViewModelKeys.initTrigger;
        builder.put("com.velrato.feature_second_phone_contacts.presentation.common.c", Boolean.TRUE);
        builder.put("com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature_second_phone_contacts.presentation.contacts_list.b", Boolean.TRUE);
        builder.put("qa.d", Boolean.TRUE);
        builder.put("f9.g", Boolean.TRUE);
        int quavaVoInit = A8.ViewModelKeys.initTrigger;
        builder.put("com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel", Boolean.TRUE);
        builder.put("N6.d", Boolean.TRUE);
        builder.put("e8.d", Boolean.TRUE);
        builder.put("com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactViewModel", Boolean.TRUE);
        builder.put("com.velrato.second_phone_verification.email_verification.presentation.a", Boolean.TRUE);
        int zalviMexInit = C8.ViewModelKeys.initTrigger;
        builder.put("com.velrato.feature_esim_setup.esim_setup.presentation.c", Boolean.TRUE);
        builder.put("B9.f", Boolean.TRUE);
        builder.put("com.velrato.feature_auth.presentation.forgot.e", Boolean.TRUE);
        builder.put("com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorViewModel", Boolean.TRUE);
        builder.put("V5.p", Boolean.TRUE);
        builder.put("com.velrato.feature.second_phone.internal.ui.home.header.c", Boolean.TRUE);
        builder.put("com.velrato.app.MainActivityViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsViewModel", Boolean.TRUE);
        builder.put("R6.c", Boolean.TRUE);
        // Reading Dg.ViewModelKeys.initTrigger again has no further effect, because Java runs a
        // class's static initialization only once.
        int mobileDataMainInit = Dg.ViewModelKeys.initTrigger;
        builder.put("J6.e", Boolean.TRUE);
        builder.put("com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature.adaptive_onboarding.no_match.a", Boolean.TRUE);
        builder.put("com.velrato.feature_notifications.notification_permission.b", Boolean.TRUE);
        int notificationsInit = Ze.ViewModelKeys.initTrigger;
        builder.put("com.velrato.feature_notifications.presentation.c", Boolean.TRUE);
        builder.put("D9.h", Boolean.TRUE);
        builder.put("com.velrato.feature.payment.internal.ui.method_picker.b", Boolean.TRUE);
        builder.put("com.velrato.feature_second_phone_contacts.presentation.phone_contacts.c", Boolean.TRUE);
        builder.put("com.velrato.feature_second_phone_call.phone_dial.presentation.c", Boolean.TRUE);
        builder.put("w8.d", Boolean.TRUE);
        builder.put("com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature_esim_setup.plan_settings.presentation.d", Boolean.TRUE);
        int priceComparisonInit = Dg.ViewModelKeys.initTrigger;
        builder.put("V6.d", Boolean.TRUE);
        builder.put("com.velrato.feature.mobile_data.internal.ui.price_comparison.b", Boolean.TRUE);
        builder.put("com.velrato.feature_esim_setup.esim_qr.presentation.c", Boolean.TRUE);
        builder.put("com.velrato.feature.mobile_data.internal.ui.reactivate_plan.b", Boolean.TRUE);
        int regionPlansInit = A8.RegionPlansKeys.initTrigger;
        builder.put("com.velrato.feature.mobile_data.internal.ui.region_plans.RegionPlansViewModel", Boolean.TRUE);
        builder.put("c7.e", Boolean.TRUE);
        int renewNumberInit = C8.ViewModelKeys.initTrigger;
        builder.put("com.velrato.feature.second_phone.internal.ui.renew.RenewNumberViewModel", Boolean.TRUE);
        builder.put("com.velrato.core.ui.widgets.l", Boolean.TRUE);
        int widgetsInit = C8.ViewModelKeys.initTrigger;
        builder.put("V7.d", Boolean.TRUE);
        int platformCountryInit = Rf.ViewModelKeys.initTrigger;
        builder.put("com.velrato.feature.second_phone.internal.ui.platform_country.b", Boolean.TRUE);
        builder.put("com.velrato.feature.second_phone.internal.ui.choose_by.country.NorteRelViewModel", Boolean.TRUE);
        builder.put("u8.g", Boolean.TRUE);
        builder.put("com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature.second_phone.internal.ui.main.SecondPhoneMainViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature.second_phone.internal.ui.number_info.c", Boolean.TRUE);
        int numbersByPlatformInit = Dg.ViewModelKeys.initTrigger;
        builder.put("com.velrato.feature.second_phone.internal.ui.number.by_platform.SecondPhoneNumbersByPlatformViewModel", Boolean.TRUE);
        int secondPhoneNumbersInit = Eb.ViewModelKeys.initTrigger;
        builder.put("com.velrato.feature.second_phone.internal.ui.number.SecondPhoneNumbersViewModel", Boolean.TRUE);
        builder.put("t8.c", Boolean.TRUE);
        builder.put("com.velrato.feature.second_phone.internal.ui.choose_by.platform.SecondPhonePlatformsViewModel", Boolean.TRUE);
        int pricesInit = A8.ViewModelKeys.initTrigger;
        builder.put("com.velrato.feature.second_phone.internal.ui.prices.c", Boolean.TRUE);
        builder.put("com.velrato.feature.second_phone.api.ui.phone_details.SecondPhonePurchaseViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsViewModel", Boolean.TRUE);
        int statesInit = C8.StatesKeys.initTrigger;
        builder.put("com.velrato.feature.second_phone.internal.ui.state.SecondPhoneStatesViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature_security.presentation.settings.c", Boolean.TRUE);
        builder.put("com.velrato.feature_security.presentation.unlock.SecurityUnlockViewModel", Boolean.TRUE);
        builder.put("Jb.h", Boolean.TRUE);
        builder.put("com.velrato.feature_security.presentation.setpin.c", Boolean.TRUE);
        builder.put("com.velrato.feature_settings.presentation.SettingsViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature_auth.presentation.signin.e", Boolean.TRUE);
        int signupInit = G6.CollectionChecks.initTrigger;
        builder.put("com.velrato.feature_auth.presentation.signup.e", Boolean.TRUE);
        builder.put("com.velrato.feature_second_phone_history.presentation.SpHistoryViewModel", Boolean.TRUE);
        builder.put("Ba.g", Boolean.TRUE);
        int splashInit = Ua.SplashKeys.initTrigger;
        builder.put("com.velrato.feature_splash.presentation.d", Boolean.TRUE);
        builder.put("com.velrato.feature_verification.verification_start.d", Boolean.TRUE);
        builder.put("com.velrato.feature_support_chat.internal.presentation.c", Boolean.TRUE);
        builder.put("com.velrato.feature_support.presentation.d", Boolean.TRUE);
        builder.put("com.velrato.feature_supported_countries.presentation.c", Boolean.TRUE);
        builder.put("com.velrato.second_phone_verification.meldarex.presentation.b", Boolean.TRUE);
        builder.put("com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature_unauthorized_purchase.presentation.b", Boolean.TRUE);
        int userCheckoutInit = Ua.UserCheckoutKeys.initTrigger;
        builder.put("com.velrato.feature_user_checkout.presentation.UserCheckoutViewModel", Boolean.TRUE);
        builder.put("com.velrato.core.user_header.presentation.UserHeaderViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature_user_status.presentation.UserStatusProgressViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature_auth.presentation.verification.VerificationCodeViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature_verification.verification_process.create_address.c", Boolean.TRUE);
        builder.put("com.velrato.feature_verification.verification_process.create_user.c", Boolean.TRUE);
        builder.put("Cb.g", Boolean.TRUE);
        int verificationProcessInit = Eb.ViewModelKeys.initTrigger;
        builder.put("com.velrato.feature_verification.verification_process.VerificationProcessViewModel", Boolean.TRUE);
        builder.put("com.velrato.feature_verification.verification_process.validation.c", Boolean.TRUE);
        builder.put("m7.d", Boolean.TRUE);
        builder.put("F9.f", Boolean.TRUE);
        // Every value is Boolean.TRUE, so the set of keys present is the only thing that
        // distinguishes entries.
        ImmutableMap map = builder.build(true);
        // The map is wrapped in lk.ClassNameKeyMap and combined with a ComponentPair of the
        // app-wide and activity-retained components. A fresh object graph is returned each call,
        // so results from different calls are never the same instance.
        return new gk.ViewModelFactories.InternalFactoryFactory(new lk.ClassNameKeyMap<>(map), new ComponentPair(this.singletonComponent, this.activityRetainedComponent));
    }

    /**
     * Each call creates a new ViewModelComponentImpl that shares this component's app-wide and
     * retained parents, with self supplied as the activity-component parent.
     */
    @Override
    public ViewModelComponentImpl viewModelComponentBuilder() {
        return new ViewModelComponentImpl(this.singletonComponent, this.activityRetainedComponent, this.self);
    }

    /**
     * Builds a new G4.PlayPurchaseLauncher on every call from the stored activity plus the
     * purchase-manager and product-cache providers, so the launcher is tied to the activity this
     * component was created for.
     */
    public G4.PlayPurchaseLauncher getDialogHelper() {
        return new G4.PlayPurchaseLauncher(this.activity, this.singletonComponent.purchaseManagerProvider.get(), this.singletonComponent.productCacheProvider.get());
    }
}
