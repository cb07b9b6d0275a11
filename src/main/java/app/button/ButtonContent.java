/*
 * Captures the arguments for an AccentWhiteButton call and replays them against the Composer
 * passed to invoke, returning Unit.
 */
package app.button;

import com.velrato.core.ui.compose.button.AccentWhiteButtonStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean visible;
    public final int changed;
    public final int changed1;
    public final String label;
    public final Modifier modifier;
    public final AccentWhiteButtonStyle style;
    /**
     * Parameters map by position: content becomes onClick, styleInfo becomes modifier, selected
     * becomes enabled, elevation becomes visible, shape becomes style; the two booleans share a
     * type, so swapping them still compiles.
     */
    public ButtonContent(String label, Function0 content, Modifier styleInfo, boolean selected, boolean elevation, AccentWhiteButtonStyle shape, int changed, int changed1) {
        this.label = label;
        this.onClick = content;
        this.modifier = styleInfo;
        this.enabled = selected;
        this.visible = elevation;
        this.style = shape;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).intValue();
        // Only changed gets bit 0 set and passes through updateChangedFlags; changed1 is forwarded
        // as stored, after the composer in the argument list.
        ButtonsKt.AccentWhiteButton(this.label, this.onClick, this.modifier, this.enabled, this.visible, this.style, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
