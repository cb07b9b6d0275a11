/*
 * Replays an ActionButton call for a button type, an enabled state, a click callback and a
 * modifier each time it is invoked with a Composer. The caller's integer is ignored. The mask
 * comes from the constant 3073 through ChangedFlags.updateChangedFlags, so it never varies between
 * calls.
 */
package app.offer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import com.velrato.feature_esim_setup.mobile_data.data.ActionBtnType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonRenderer implements Function2 {
    public final ActionBtnType buttonType;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;

    public ActionButtonRenderer(ActionBtnType buttonType, boolean enabled, Function0 onClick, Modifier modifier, int changedFlags) {
        this.buttonType = buttonType;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        int changed = ChangedFlags.updateChangedFlags(3073);
        // ActionButtonKt is not imported, so it resolves from this same package, app.offer.
        ActionButtonKt.ActionButton(this.buttonType, this.enabled, this.onClick, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
