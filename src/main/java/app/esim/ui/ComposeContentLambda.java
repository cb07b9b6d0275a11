/*
 * Bundles four Compose content lambdas in one Function2, selected by kind: a back button, a styled
 * chat text, a plan usage bar, and the unauthorized-purchase screen. Each branch casts first and
 * second to the types its composable needs. It then calls that composable with changed flags from
 * updateChangedFlags rather than the incoming p2 value.
 */
package app.esim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.plans.ui2.PlanCardKt;
import app.plans.ui2.TooltipPlacement;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseViewModel;
import com.velrato.feature_unauthorized_purchase.presentation.ui.UnauthorizedPurchaseScreenKt;

import text.TextStyle;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeContentLambda(Object first, int n, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Always builds kind 1, storing the style in first and the text in second, which are the slots
     * case 1 casts them from.
     */
    public ComposeContentLambda(String text, TextStyle textStyle, int n) {
        kind = 1;
        second = text;
        first = textStyle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // Unboxing p2 throws if it is null or not an Integer; the flags passed on come
                // from updateChangedFlags(1).
                int v = ((Integer) p2).intValue();
                int v2 = RecomposeScopeImplKt.updateChangedFlags(1);
                EsimCallLogScreen.BackButton((TextStyle) first, (Function0) second, composer, v2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) p1;
                int v3 = ((Integer) p2).intValue();
                int v4 = RecomposeScopeImplKt.updateChangedFlags(1);
                ChatDetailsContentKt.StyledText((String) second, (TextStyle) first, composer2, v4);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) p1;
                int v5 = ((Integer) p2).intValue();
                int v6 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here first holds the String and second the placement, the reverse of how kind 1
                // uses the two slots.
                PlanCardKt.UsageBar((String) first, (TooltipPlacement) second, composer3, v6);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here and uses the base value 49.
            default: {
                Composer composer4 = (Composer) p1;
                int v7 = ((Integer) p2).intValue();
                int v8 = RecomposeScopeImplKt.updateChangedFlags(49);
                UnauthorizedPurchaseScreenKt.UnauthorizedPurchaseScreen((UnauthorizedPurchaseViewModel) first, (Modifier) second, composer4, v8);
                return Unit.INSTANCE;
            }
        }
    }
}
