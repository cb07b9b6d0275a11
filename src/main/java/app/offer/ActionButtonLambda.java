/*
 * Restart body that calls MobileDataComposables.ActionButton again with the captured title, flag,
 * click handler and modifier whenever the composer re-runs this scope.
 */
package app.offer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final String title;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;

    public ActionButtonLambda(String title, boolean z, Function0 onClick, Modifier modifier, int i) {
        this.title = title;
        this.enabled = z;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed and then dropped; the flags handed on come from the fixed
        // value 3073 passed through updateChangedFlags.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(3073);
        MobileDataComposables.ActionButton(title, enabled, onClick, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
