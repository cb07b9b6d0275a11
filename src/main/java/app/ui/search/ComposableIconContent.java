/*
 * Keeps the arguments of an EsimTopBarKt.TopBarIconButton call and replays that call each time
 * invoke receives a Composer as its first argument; the Integer second argument is unboxed and
 * ignored.
 */
package app.ui.search;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableIconContent implements Function2 {
    public final int mode;
    public final Function0 onClick;
    public final String label;
    public final Modifier modifier;
    public final boolean enabled;
    public final long width;
    public final long height;
    public final float alpha;
    public final boolean visible;
    public final int changedFlags;
    /**
     * Forwarded to TopBarIconButton untouched as the last argument, unlike changedFlags, which is
     * rewritten before each call.
     */
    public final int defaultFlags;

    public ComposableIconContent(int mode, Function0 onClick, String label, Modifier modifier, boolean enabled, long width, long height, float alpha, boolean visible, int changedFlags, int defaultFlags) {
        this.mode = mode;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.alpha = alpha;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // ORs bit 0 into the stored mask before ChangedFlags.updateChangedFlags, so a stored 4
        // goes in as 5; the value is recomputed on each invoke.
        int changed = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        EsimTopBarKt.TopBarIconButton(this.mode, this.onClick, this.label, this.modifier, this.enabled, this.width, this.height, this.alpha, this.visible, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
