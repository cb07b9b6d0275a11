/*
 * Restart body for MobileDataComposables.MobileDataContent. It replays the captured state, flag,
 * click callback, content lambda and modifier with the stored flags.
 */
package app.offer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.plans.ProductState;
import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonSectionLambda implements Function2 {
    public final ProductState state;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function2 content;
    public final Modifier modifier;
    public final int changedFlags;

    public ButtonSectionLambda(ProductState state, boolean z, Function1 onClick, Function2 content, Modifier modifier, int i) {
        this.state = state;
        this.enabled = z;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get their lowest bit set before updateChangedFlags, so a stored 0
        // becomes 1 while the other bits stay as captured.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(changedFlags | 1);
        // The arguments go in the same order the constructor took them, and content is passed
        // through unchanged.
        MobileDataComposables.MobileDataContent(state, enabled, onClick, content, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
