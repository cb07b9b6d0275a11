/*
 * Given a Composer as its first argument, this function draws one of two click-driven elements
 * chosen by kind. Kind 0 shows EsimScrimDialog.showScrimDialog, and any other value shows the
 * support chat BackButton. Both receive the same callback and a mask derived from 1.
 */
package app.esim.ui3;

import app.support.ui.SupportChatUi;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchableButtonLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;

    public SwitchableButtonLambda(int unused, int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object comp, Object chg) {
        Composer composer = (Composer) comp;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        switch (kind) {
            case 0:
                EsimScrimDialog.showScrimDialog(onClick, composer, flags);
                return Unit.INSTANCE;
            default:
                SupportChatUi.BackButton(onClick, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
