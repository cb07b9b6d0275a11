/*
 * Runs one of three Compose calls from a single Function2, chosen by classId. Case 0 runs content
 * on a SetPinFragment, case 1 passes an e_2 navigator to DialogHostKt.a, and any other id renders
 * a RowContent with DetailRow. No branch reads the second argument; each passes
 * updateChangedFlags(1) instead.
 */
package app.hilt.ui;

import androidx.compose.runtime.a_2;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.e_2;

import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.SubscriptionDetailsSheetKt;
import com.velrato.feature_security.presentation.SetPinFragment;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.subscriptions3.RowContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavComposeLambda implements Function2 {

    // Selects which lambda body invoke runs
    public final int classId;
    public final Object captured;

    /**
     * classId comes from i2, and i is not stored. The captured object must match the branch for
     * i2, or invoke throws ClassCastException.
     */
    public NavComposeLambda(int i, int i2, Object obj) {
        this.classId = i2;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                SetPinFragment setPinFragment = (SetPinFragment) this.captured;
                a_2 composer = (a_2) obj;
                setPinFragment.content(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 1:
                e_2 navigator = (e_2) this.captured;
                a_2 composer2 = (a_2) obj;
                DialogHostKt.a(navigator, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                RowContent rowContent = (RowContent) this.captured;
                a_2 composer3 = (a_2) obj;
                SubscriptionDetailsSheetKt.DetailRow(rowContent, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
