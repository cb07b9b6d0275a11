/*
 * Captures the three Function0 actions and the Modifier of a TopBarKt.TopBar call and replays the
 * call on invoke, using the Composer from the first argument; the Integer second argument is
 * unboxed but unused.
 */
package app.ui.search;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSectionContent implements Function2 {
    public final Function0 leadingAction;
    public final Modifier modifier;
    public final Function0 trailingAction;
    public final Function0 contentAction;
    public final int changedFlags;
    /**
     * Forwarded to TopBar unchanged as the last argument, after the composer and the rewritten
     * changed mask.
     */
    public final int flags;

    public ComposableSectionContent(Function0 leadingAction, Modifier modifier, Function0 trailingAction, Function0 contentAction, int changedFlags, int flags) {
        this.leadingAction = leadingAction;
        this.modifier = modifier;
        this.trailingAction = trailingAction;
        this.contentAction = contentAction;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is set before rewriting, so a stored changedFlags of 0 reaches
        // ChangedFlags.updateChangedFlags as 1.
        TopBarKt.TopBar(this.leadingAction, this.modifier, this.trailingAction, this.contentAction, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}
