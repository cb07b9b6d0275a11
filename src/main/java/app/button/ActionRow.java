/*
 * Holds the arguments for one toggleButton call and replays them against the Composer passed to
 * invoke, returning Unit.
 */
package app.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRow implements Function2 {

    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int flags;
    public final Modifier modifier;
    public final boolean visible;
    /**
     * Parameters map by position, not name: styleInfo becomes modifier, content becomes onClick,
     * elevation becomes enabled, color becomes visible.
     */
    public ActionRow(int changed, int i, Modifier styleInfo, Function0 content, boolean elevation, boolean color) {
        this.onClick = content;
        this.modifier = styleInfo;
        this.enabled = elevation;
        this.visible = color;
        this.changed = changed;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).intValue();

        // The stored changed value gets bit 0 set and goes through updateChangedFlags, while flags
        // is passed as stored; toggleButton takes these two ahead of the composer.
        ToggleButtonKt.toggleButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags, (Composer) composer, modifier, onClick, this.enabled, this.visible);
        return Unit.INSTANCE;
    }
}
