/*
 * Runs five Compose bodies through one Function2, selected by classId, each using the captured
 * object as its input. Case 0 draws the set-PIN screen from a SetPinFragment. Cases 1 to 3 and the
 * default each forward a Function0, a String, a d_2 modifier or a ProviderChoice to one
 * composable, together with updateChangedFlags(1). Only case 0 reads the changed bits in the
 * second argument.
 */
package app.hilt.ui;

import I.J_2;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.SubscriptionDetailsSheetKt;
import com.velrato.feature_security.presentation.SetPinFragment;
import com.velrato.feature_security.presentation.setpin.SetPinViewModel;
import com.velrato.feature_security.presentation.setpin.ui.SetPinScreenKt;
import com.velrato.feature_supported_countries.presentation.ui.SupportedCountriesContentKt;

import app.composables.MultiCaseLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.compose3.SizeModifiers;
import app.offer.ProfileSelectionKt;
import Ui.PaymentWebScreen;
import app.subscriptions3.ProviderChoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SetPinComposeLambda implements Function2 {

    // Selects which lambda body invoke runs
    public final int classId;
    public final Object captured;

    /**
     * classId is taken from i2 and i is dropped. Ids above 3 all reach the default branch, which
     * needs a ProviderChoice as the captured object.
     */
    public SetPinComposeLambda(int i, int i2, Object obj) {
        this.classId = i2;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                SetPinFragment setPinFragment = (SetPinFragment) this.captured;
                a_2 composer = (a_2) obj;
                int changed = (Integer) obj2;
                // For changed = 2 the arguments are 0 and false, and for changed = 1 they are 1
                // and true. A false result skips drawing and calls composer.O.
                if (!composer.t(changed & 1, (changed & 3) != 2)) {
                    composer.O();
                } else {
                    J_2 sizeModifier = SizeModifiers.DEFAULT;
                    SetPinViewModel setPinViewModel = (SetPinViewModel) setPinFragment.viewModel.getValue();
                    int themeId = setPinFragment.getThemeId();
                    // The MultiCaseLambda with id 1 is rebuilt only when composer.F flags the
                    // fragment as changed or composer.D yields the a_2.a_3.a marker. Otherwise the
                    // stored instance is reused as the Function1 callback.
                    boolean changedInstance = composer.F(setPinFragment);
                    Object remembered = composer.D();
                    if (changedInstance || remembered == a_2.a_3.a) {
                        remembered = new MultiCaseLambda(setPinFragment, 1);
                        composer.u(remembered);
                    }
                    SetPinScreenKt.SetPinScreen(setPinViewModel, (Function1) remembered, sizeModifier, themeId, composer, 384);
                }
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) this.captured;
                a_2 composer2 = (a_2) obj;
                PaymentWebScreen.PaymentWebScaffold(function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                String str = (String) this.captured;
                a_2 composer3 = (a_2) obj;
                SupportedCountriesContentKt.sectionHeader(str, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                d_2 modifier = (d_2) this.captured;
                a_2 composer4 = (a_2) obj;
                // SectionHeader takes the flags first and the modifier last, unlike the argument
                // order in the other branches.
                ProfileSelectionKt.SectionHeader(RecomposeScopeImplKt.updateChangedFlags(1), composer4, modifier);
                return Unit.INSTANCE;
            default:
                ProviderChoice providerChoice = (ProviderChoice) this.captured;
                a_2 composer5 = (a_2) obj;
                SubscriptionDetailsSheetKt.ItemContent(providerChoice, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public SetPinComposeLambda(SetPinFragment setPinFragment) {
        // Fixes classId at 0, so invoke draws the set-PIN screen for this fragment.
        this.classId = 0;
        this.captured = setPinFragment;
    }
}
