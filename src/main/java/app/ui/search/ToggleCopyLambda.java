/*
 * Repeats one TopBarKt2Kt.TopBar call with the captured title resource, back callback, modifier
 * and two booleans. It uses the composer it receives and returns Unit.
 */
package app.ui.search;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleCopyLambda implements Function2 {
    public final int textResId;
    public final Function0 onBack;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean hasBackHandler;
    public final boolean useToolbar;
    public final int changedFlags;
    public final int extraFlags;

    public ToggleCopyLambda(int textResId, Function0 onBack, androidx.compose.ui.Modifier modifier, boolean hasBackHandler, boolean useToolbar, int changedFlags, int extraFlags) {
        this.textResId = textResId;
        this.onBack = onBack;
        this.modifier = modifier;
        this.hasBackHandler = hasBackHandler;
        this.useToolbar = useToolbar;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // changedFlags gets bit 0 set before updateChangedFlags, so 2 enters as 3; extraFlags is
        // passed as captured. The second invoke argument is only checked to be a non-null Integer.
        TopBarKt2Kt.TopBar(this.textResId, this.onBack, this.modifier, this.hasBackHandler, this.useToolbar, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
