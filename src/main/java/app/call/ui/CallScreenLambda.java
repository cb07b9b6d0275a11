/*
 * Supplies composable bodies for the call screen, chosen by kind and run with a composer and an
 * int of change flags. Kind 0 wraps the call content in the app theme. Kind 1 shows an empty
 * placeholder with the captured modifier, and any other kind shows an icon label for the captured
 * string. The three-argument constructor ignores its first argument, and the one-argument
 * constructor fixes kind 0 for a CallActivity.
 */
package app.call.ui;

import app.checkbox.CheckBoxRows;
import app.esim.theme.ThemeHost;
import app.ui.compose6.ScreenLayouts;
import com.velrato.feature_second_phone_call.calls.presentation.CallActivity;
import com.velrato.feature_second_phone_call.calls.presentation.CallContentLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallScreenLambda implements Function2 {
    public final int kind;
    public final Object target;

    public CallScreenLambda(int ignored, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) obj;
                int intValue = ((Integer) obj2).intValue();
                int defaultValue = CallActivity.DEFAULT_VALUE;
                // Composes only when t(...) returns true and otherwise calls O(). Example: flags 3
                // give t(1, true), while flags 2 give t(0, false).
                if (composer.t(intValue & 1, (intValue & 3) != 2)) {
                    ThemeHost.ThemedContent(true, (Function2) v0.e_2.b(-605767546, new CallContentLambda((CallActivity) this.target), composer), composer, 54);
                } else {
                    composer.O();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.a_2 composer2 = (androidx.compose.runtime.a_2) obj;
                ((Integer) obj2).getClass();
                ScreenLayouts.EmptyPlaceholder(Le.g_2.b(7), composer2, (androidx.compose.ui.d_2) this.target);
                return Unit.INSTANCE;
            default:
                String str = (String) this.target;
                androidx.compose.runtime.a_2 composer3 = (androidx.compose.runtime.a_2) obj;
                ((Integer) obj2).getClass();
                CheckBoxRows.showIconLabel(str, composer3, Le.g_2.b(1));
                return Unit.INSTANCE;
        }
    }

    public CallScreenLambda(CallActivity callActivity) {
        this.kind = 0;
        this.target = callActivity;
    }
}
