/*
 * Fills the fields of fragments, dialogs and sheets from two components fixed at construction.
 * Values from the app component come through its providers' get() on every inject call, never
 * cached here. The activity component supplies a() and the dialog helper. Most dialog and sheet
 * methods set only viewModel from the same viewModelProvider. Fragments instead receive analytics,
 * shared state, factories or a navigation registry. No method reads another's result, so
 * injections can run in any order.
 */
package app.di3;

import B6.StatusPlaceholder;
import com.velrato.app.tabs.MainTabsFragment;
import com.velrato.core.navigation.impl.host.android.EsimNavHostFragment;
import com.velrato.core.ui.widgets.AddMenuDialog;
import com.velrato.core.ui.widgets.PopupDialog;
import com.velrato.core.ui.widgets.congrat.CongratDialog;
import com.velrato.feature.mobile_data.api.ui.amount_picker.PrineVikDialog;
import com.velrato.feature.mobile_data.api.ui.days_picker.DaysPickerDialog;
import com.velrato.feature.payment.api.ui.bundle_checkout.BundleCheckoutSheet;
import com.velrato.feature.payment.api.ui.method_picker.PaymentMethodPickerSheet;
import com.velrato.feature.second_phone.api.ui.SecondPhoneMainFragment;
import com.velrato.feature.second_phone.api.ui.disable_auto_renew.DisableAutoRenewDialog;
import com.velrato.feature.second_phone.api.ui.home.SecondPhoneHomeScreenFragment;
import com.velrato.feature.second_phone.api.ui.options.SecondPhoneOptionsSheet;
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhoneDetailsFragment;
import com.velrato.feature.second_phone.api.ui.phone_paywall.PhonePaywallFragment;
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeDialogFragment;
import com.velrato.feature_change_sp_name.ChangeSPNameDialogFragment;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainFragment;
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsDialog;
import com.velrato.feature_notifications.presentation.NotificationsScreenFragment;
import com.velrato.feature_second_phone_contacts.presentation.common.ContactActionDialogFragment;
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListFragment;
import com.velrato.feature_supported_countries.presentation.SupportedCountriesDialog;
import com.velrato.feature_top_up_balance.presentation.TopUpBalanceFragment;
import com.velrato.feature_user_status.presentation.UserStatusProgressDialogFragment;
import com.velrato.feature_verification.verification_process.select_image.SelectImageDialogFragment;
import com.velrato.feature_verification.verification_required.VerificationRequiredPopupDialog;
import app.navigation2.DestinationRegistry;

/**
 * Generated Dagger fragment component implementation.
 *
 * Injects the fields of the application's fragments, dialogs and sheets.
 */
public final class FragmentComponentImpl extends AppComponentBase {

    /**
     * Holds every provider read below; final, so all injections by this instance draw from the
     * same app component.
     */
    public final AppComponent appComponent;
    /**
     * Supplies a() and the dialog helper given to the details, paywall and top-up screens.
     */
    public final ActivityComponentImpl activityComponent;

    /**
     * No null checks: a null argument fails only later, with a NullPointerException in the first
     * inject method that reads it.
     */
    public FragmentComponentImpl(AppComponent appComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final gk.a_2.c_2 a() {
        // Pure delegation, so this returns exactly what the activity component returns for a().
        return activityComponent.a();
    }

    // ========================================
    // Dialog/Bottom Sheet Injections
    // ========================================

    @Override
    public final void injectPrineVikDialog(PrineVikDialog dialog) {
        // get() runs when the dialog is injected, not when this component is built, so the value
        // comes from the provider's state at that moment.
        dialog.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectDaysPickerDialog(DaysPickerDialog dialog) {
        dialog.viewModel = appComponent.viewModelProvider.get();
    }

    /**
     * Every dialog and sheet in this block reads the same viewModelProvider; whether they share
     * one object depends on that provider, not on this code.
     */
    @Override
    public final void injectBundleCheckoutSheet(BundleCheckoutSheet sheet) {
        sheet.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectPaymentMethodPickerSheet(PaymentMethodPickerSheet sheet) {
        sheet.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectDisableAutoRenewDialog(DisableAutoRenewDialog dialog) {
        dialog.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectSecondPhoneOptionsSheet(SecondPhoneOptionsSheet sheet) {
        sheet.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectContactActionDialog(ContactActionDialogFragment fragment) {
        fragment.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectSelectImageDialog(SelectImageDialogFragment fragment) {
        fragment.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectUserStatusProgressDialog(UserStatusProgressDialogFragment fragment) {
        fragment.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectCongratDialog(CongratDialog dialog) {
        dialog.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectPopupDialog(PopupDialog dialog) {
        dialog.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectAddMenuDialog(AddMenuDialog dialog) {
        dialog.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectSupportedCountriesDialog(SupportedCountriesDialog dialog) {
        dialog.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectVerificationRequiredPopup(VerificationRequiredPopupDialog dialog) {
        // Same pattern as the dialogs above, for the verification popup.
        dialog.viewModel = appComponent.viewModelProvider.get();
    }

    // ========================================
    // Fragment Injections
    // ========================================

    @Override
    public final void injectContactsList(ContactsListFragment fragment) {
        // analyticsManager is fetched on each injection; the home screen (190) and top-up (236)
        // read the same provider.
        fragment.analyticsManager = appComponent.analyticsManager.get();
    }

    @Override
    public final void injectSecondPhoneMain(SecondPhoneMainFragment fragment) {
        // sharedState also feeds MainTabsFragment.tabsState (241) and MobileDataMainFragment, so
        // the tabs host and these child screens read one provider.
        fragment.mainTabsSignals = appComponent.sharedState.get();
    }

    @Override
    public final void injectSecondPhoneHomeScreen(SecondPhoneHomeScreenFragment fragment) {
        fragment.analyticsManager = appComponent.analyticsManager.get();
    }

    @Override
    public final void injectMobileDataMain(MobileDataMainFragment fragment) {
        fragment.mainTabsSignals = appComponent.sharedState.get();
    }

    @Override
    public final void injectNotificationsScreen(NotificationsScreenFragment fragment) {
        // Only a factory is injected here, so the notifications screen builds its own model from
        // it.
        fragment.viewModelFactory = appComponent.viewModelFactory.get();
    }

    @Override
    public final void injectPlanSettingsDialog(PlanSettingsDialog dialog) {
        // Plan settings is a dialog but sits in this block; it still gets viewModel from
        // viewModelProvider like those above.
        dialog.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectEsimNavHost(EsimNavHostFragment fragment) {
        // Unlike the other fields, this object is created with new, so each nav host injection
        // gets its own DestinationRegistry around whatever routeRegistry.get() returns.
        fragment.destinationRegistry = new DestinationRegistry(appComponent.routeRegistry.get());
    }

    @Override
    public final void injectChangeSPNameDialog(ChangeSPNameDialogFragment fragment) {
        fragment.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectChangeEsimBadgeDialog(ChangeEsimBadgeDialogFragment fragment) {
        fragment.viewModel = appComponent.viewModelProvider.get();
    }

    @Override
    public final void injectSecondPhoneDetails(SecondPhoneDetailsFragment fragment) {
        // storePurchaseLauncher takes the value of getDialogHelper(), the same call that fills
        // TopUpBalance's dialogHelper, so that field's type must accept it.
        fragment.storePurchaseLauncher = activityComponent.getDialogHelper();
    }

    @Override
    public final void injectPhonePaywall(PhonePaywallFragment fragment) {
        fragment.storePurchaseLauncher = activityComponent.getDialogHelper();
    }

    @Override
    public final void injectTopUpBalance(TopUpBalanceFragment fragment) {
        // The two fields come from different components; neither read depends on the other, so
        // their order has no effect.
        fragment.dialogHelper = activityComponent.getDialogHelper();
        fragment.analyticsManager = appComponent.analyticsManager.get();
    }

    @Override
    public final void injectTabsFragment(MainTabsFragment fragment) {
        fragment.tabsState = appComponent.sharedState.get();
        // tabsViewModelFactory is a separate provider from the viewModelFactory used for
        // notifications.
        fragment.tabsViewModelFactory = appComponent.tabsViewModelFactory.get();
    }

    @Override
    public final void injectDialog(StatusPlaceholder view) {
        // StatusPlaceholder goes through injectDialog but gets its viewModel from the same
        // provider as the dialogs.
        view.viewModel = appComponent.viewModelProvider.get();
    }
}
