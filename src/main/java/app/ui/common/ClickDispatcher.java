/*
 * Turns a click into one fixed action sent to the handler. Kind 0 sends
 * AlignmentAction.OnEndClick, and any other kind sends QrCodeAction.OnButtonClick.
 */
package app.ui.common;

import com.velrato.core.ui.widgets.AlignmentAction;
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements Function0 {
    // Selects which click action is sent to the handler.
    public final int kind;
    public final Function1 $onEvent;

    public ClickDispatcher(Function1 function1, int kind) {
        this.kind = kind;
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both branches send shared INSTANCE objects, so repeated clicks deliver the same
                // object every time.
                this.$onEvent.invoke(AlignmentAction.OnEndClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.$onEvent.invoke(QrCodeAction.OnButtonClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
