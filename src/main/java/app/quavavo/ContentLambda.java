/*
 * Captures every argument of a CoverageSheet call in final fields and replays that call when the
 * Compose runtime invokes this object with a Composer and an Integer. The flags it hands on come
 * from ChangedFlags.updateChangedFlags applied to the constant 1.
 */
package app.quavavo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final UnlimitedPlanCardUiState state;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final d_2 modifier;

    public ContentLambda(UnlimitedPlanCardUiState state, Function1 onSelect, Function0 onConfirm, Function0 onDismiss, boolean enabled, Function0 onRetry, Function0 onClose, d_2 modifier, int i) {
        this.state = state;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = ChangedFlags.updateChangedFlags(1);
        // Arguments go in by position, so their order here must match CoverageSheet's parameter
        // order. Swapping two Function0 callbacks, such as onConfirm and onDismiss, would still
        // compile but wire up the wrong handler.
        CoverageSheetKt.CoverageSheet(this.state, this.onSelect, this.onConfirm, this.onDismiss, this.enabled, this.onRetry, this.onClose, this.modifier, (Composer) obj, i);
        return Unit.INSTANCE;
    }
}
