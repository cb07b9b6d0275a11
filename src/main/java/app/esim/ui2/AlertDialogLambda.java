/*
 * Holds the visibility, dismiss callback, modifier, content and flag values of one
 * FilterBottomSheet call and makes that same call again whenever it is invoked with a Composer and
 * an int.
 */
package app.esim.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.velrato.core.ui.compose.dialog.FilterBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AlertDialogLambda implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    /**
     * Kept as given; on replay it is or-ed with 1 and run through updateChangedFlags, so the
     * stored value itself never changes.
     */
    public final int changed;
    public final int defaultFlags;

    public AlertDialogLambda(boolean visible, Function0 onDismiss, Modifier modifier, ComposableLambdaImpl content, int changed, int defaultFlags) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Ignores its int parameter and draws the sheet from the captured fields alone.
     */
    public final void invoke(Composer $composer, int it) {
        Composer composer = $composer;
        FilterBottomSheetKt.FilterBottomSheet(this.visible, this.onDismiss, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
    }
}
