/*
 * Runs one of three Compose content bodies from a single Function2, picked by classId and fed by
 * the captured object. Case 0 builds the security settings screen from a SecuritySettingsFragment,
 * its ViewModel, its theme id and two cached callbacks. Case 1 renders bundle checkout content
 * from a BundleCheckoutSheet's ViewModel. Any other id renders a coin choice item. Cases 0 and 1
 * read the changed bits in the second argument to choose between composer.O and drawing, while the
 * default branch ignores that argument.
 */
package app.hilt.ui;

import I.J_2;

import androidx.compose.runtime.a_2;
import androidx.fragment.app.Fragment;

import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.SubscriptionDetailsSheetKt;
import com.velrato.feature.payment.api.ui.bundle_checkout.BundleCheckoutSheet;
import com.velrato.feature.payment.internal.ui.bundle_checkout.BundleCheckoutViewModel;
import com.velrato.feature.payment.internal.ui.bundle_checkout.ui.BundleCheckoutContent;
import com.velrato.feature_security.presentation.SecuritySettingsFragment;
import com.velrato.feature_security.presentation.settings.SecuritySettingsViewModel;
import com.velrato.feature_security.presentation.settings.ui.SecuritySettingsScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.di.BoundCallbackHandler;
import app.ui.compose3.SizeModifiers;
import app.subscriptions3.ProviderChoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {

    // Selects which lambda body invoke runs
    public final int classId;
    /**
     * The input for the chosen body. Its runtime type must match the case for classId, or the cast
     * in invoke throws ClassCastException.
     */
    public final Object captured;

    /**
     * Only ids 0 and 1 fit a Fragment here, because any other id reaches the default branch, which
     * casts the captured fragment to CoinChoice.
     */
    public ComposeContentLambda(Fragment fragment, int i) {
        this.classId = i;
        this.captured = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) this.captured;
                a_2 composer = (a_2) obj;
                int changed = (Integer) obj2;
                // Both arguments come from the changed bits: for changed = 2 they are 0 and false,
                // and for changed = 3 they are 1 and true. A false result skips drawing and calls
                // composer.O instead.
                if (!composer.t(changed & 1, (changed & 3) != 2)) {
                    composer.O();
                } else {
                    J_2 sizeModifier = SizeModifiers.DEFAULT;
                    SecuritySettingsViewModel securitySettingsViewModel = (SecuritySettingsViewModel) securitySettingsFragment.viewModel.getValue();
                    int themeId = securitySettingsFragment.getThemeId();
                    // Each callback is rebuilt and passed to composer.u only when composer.F
                    // reports the fragment as changed or composer.D returns the a_2.a_3.a marker.
                    // Otherwise the object from composer.D is reused, so the screen keeps getting
                    // the same callback instance.
                    boolean changedInstance = composer.F(securitySettingsFragment);
                    Object remembered = composer.D();
                    a_2.a_3.a composerEmptyValue = a_2.a_3.a;
                    if (changedInstance || remembered == composerEmptyValue) {
                        remembered = new ThunkFunction0(securitySettingsFragment, 0);
                        composer.u(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean changedInstance2 = composer.F(securitySettingsFragment);
                    Object remembered2 = composer.D();
                    if (changedInstance2 || remembered2 == composerEmptyValue) {
                        // This one is built with the same fragment and id 2, then cast to
                        // Function1 for the screen's second callback argument.
                        remembered2 = new BoundCallbackHandler(securitySettingsFragment, 2);
                        composer.u(remembered2);
                    }
                    SecuritySettingsScreenKt.SecuritySettingsScreen(securitySettingsViewModel, function0, (Function1) remembered2, sizeModifier, themeId, composer, 3072);
                }
                return Unit.INSTANCE;
            case 1:
                BundleCheckoutSheet bundleCheckoutSheet = (BundleCheckoutSheet) this.captured;
                a_2 composer2 = (a_2) obj;
                int changed2 = (Integer) obj2;
                if (!composer2.t(changed2 & 1, (changed2 & 3) != 2)) {
                    composer2.O();
                } else {
                    BundleCheckoutContent.render((BundleCheckoutViewModel) bundleCheckoutSheet.viewModel.getValue(), null, composer2, 48);
                }
                return Unit.INSTANCE;
            default:
                ProviderChoice.CoinChoice coinChoice = (ProviderChoice.CoinChoice) this.captured;
                a_2 composer3 = (a_2) obj;
                SubscriptionDetailsSheetKt.PlainItem(coinChoice, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public ComposeContentLambda(ProviderChoice.CoinChoice coinChoice, int i) {
        // classId is set to 2 whatever i holds, so invoke takes the default branch and renders
        // this coin choice.
        this.classId = 2;
        this.captured = coinChoice;
    }
}
