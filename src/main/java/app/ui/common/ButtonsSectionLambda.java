/*
 * Composable callback that renders PopupDialogKt.OptionsContent for a captured option list, title,
 * selection callback and modifier.
 */
package app.ui.common;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.core.ui.widgets.OptionsBottomSheetDialog;
import com.velrato.core.ui.widgets.PopupDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonsSectionLambda implements Function2 {
    /**
     * Kept by reference and not copied here, so each invoke composes whatever the list holds at
     * that moment.
     */
    public final List<OptionsBottomSheetDialog.Option> $options;
    public final String $title;
    /**
     * Passed on to OptionsContent; invoke itself does not call it.
     */
    public final Function1 $onSelect;
    public final Modifier $modifier;

    public ButtonsSectionLambda(List<OptionsBottomSheetDialog.Option> list, String str, Function1 function1, Modifier modifier, int changed) {
        this.$options = list;
        this.$title = str;
        this.$onSelect = function1;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument must be a non-null Integer, but it does not shape the flags. They
        // are always updateChangedFlags(1).
        int changed = ChangedFlags.updateChangedFlags(1);
        PopupDialogKt.OptionsContent(this.$options, this.$title, this.$onSelect, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
