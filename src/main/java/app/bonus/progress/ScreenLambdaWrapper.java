/*
 * Captures a target, a Modifier and changed flags. When invoked, kind 0 calls
 * ThresholdTooltipKt.ThresholdInfoRow with the target cast to a String, and any other kind calls
 * ZalviMexScreenKt.CloseButton with the target cast to a Function0.
 */
package app.bonus.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature_esim_setup.mobile_data.presentation.ui.ZalviMexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Calls one of two composables, selected by kind, with the captured arguments
public final class ScreenLambdaWrapper implements Function2 {
    /**
     * Both branches pass changed | 1 through updateChangedFlags, so the lowest bit is set before
     * the update.
     */
    public final int changed;
    public final int kind;
    public final Object target;
    public final Modifier modifier;

    public ScreenLambdaWrapper(Object obj, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ThresholdTooltipKt.ThresholdInfoRow(str, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // CloseButton takes the flags first and the action last, unlike the argument order
                // in the other branch.
                ZalviMexScreenKt.CloseButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer2, this.modifier, function0);
                return Unit.INSTANCE;
        }
    }
}
