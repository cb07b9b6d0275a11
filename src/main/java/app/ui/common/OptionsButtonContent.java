/*
 * Draws PopupDialogKt.OptionButton with the label, type, colors, click handler and modifier
 * captured at construction. It acts as a Function2 over a Composer and a flags int.
 */
package app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.core.ui.widgets.OptionsBottomSheetDialog;
import com.velrato.core.ui.widgets.PopupDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class OptionsButtonContent implements Function2 {
    public final ContentNegotiationKt2 $colors;
    public final String $label;
    /**
     * The click handler is handed to OptionButton unchanged; this class never calls it itself.
     */
    public final Function0<Unit> $onClick;
    public final int $$changed;
    public final Modifier $modifier;
    public final OptionsBottomSheetDialog.ButtonType $type;

    public OptionsButtonContent(String str, OptionsBottomSheetDialog.ButtonType buttonType, ContentNegotiationKt2 contentNegotiationKt2, Function0<Unit> function0, Modifier modifier, int i) {
        this.$label = str;
        this.$type = buttonType;
        this.$colors = contentNegotiationKt2;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the captured flags is set before ChangedFlags.updateChangedFlags, so a captured
        // 0 goes in as 1. The int passed to invoke is only checked for null.
        int changed = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        PopupDialogKt.OptionButton(this.$label, this.$type, this.$colors, this.$onClick, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
