/*
 * Composable entry lambda whose kind picks what it shows. Kind 0 shows SpHistoryScreen for a
 * SpHistoryViewModel and a Modifier. Every other kind shows SdkActionContent for an SDKActionType
 * and a Function0 callback.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.payment.SdkActionContent;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velrato.feature_second_phone_history.presentation.SpHistoryViewModel;
import com.velrato.feature_second_phone_history.presentation.ui.SpHistoryScreenKt;
import com.renbero.msdk.ui.SDKActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HistoryComposeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public HistoryComposeLambda(Object obj, int i, int i2, Object obj2) {
        // kind comes from i2. Kind 0 needs first to be a SpHistoryViewModel and second a Modifier;
        // any other kind needs an SDKActionType and a Function0.
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The incoming obj2 flags are not used. Fixed flags are passed instead:
                // updateChangedFlags(49) here and updateChangedFlags(1) in the action branch.
                SpHistoryScreenKt.SpHistoryScreen((SpHistoryViewModel) this.first, (Modifier) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                SdkActionContent.show((SDKActionType) this.first, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
