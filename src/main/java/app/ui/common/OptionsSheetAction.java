/*
 * Reports a tap on one bottom-sheet option by sending OnOptionClick, carrying that option's id, to
 * the selection handler.
 */
package app.ui.common;

import com.velrato.core.ui.widgets.OptionsBottomSheetAction;
import com.velrato.core.ui.widgets.OptionsBottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionsSheetAction implements Function0 {
    public final Function1 $onSelect;
    public final OptionsBottomSheetDialog.DialogState $option;

    public OptionsSheetAction(Function1 function1, OptionsBottomSheetDialog.DialogState dialogState) {
        this.$onSelect = function1;
        this.$option = dialogState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke builds a new OnOptionClick and reads optionId at click time, not at
        // construction.
        this.$onSelect.invoke(new OptionsBottomSheetAction.OnOptionClick(this.$option.optionId));
        return Unit.INSTANCE;
    }
}
