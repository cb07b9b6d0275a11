/*
 * Composable body of the options bottom sheet. It passes the option list and title to
 * PopupDialogKt.OptionsSheet along with a handler bound to the dialog's handleAction, and it
 * stores that handler through the composer so later runs can reuse it.
 */
package com.velrato.core.ui.widgets;

import androidx.compose.runtime.Composer;

import handlers.ActionHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionsBottomSheetContent implements Function2 {
    public OptionsBottomSheetContent(List options, String title, OptionsBottomSheetDialog dialog) {
        this.options = options;
        this.title = title;
        this.dialog = dialog;
    }

    public final List options;

    public final String title;

    public final OptionsBottomSheetDialog dialog;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o2;
        if ($composer.t($changed & 1, ($changed & 3) != 2)) {
            OptionsBottomSheetDialog dialog = this.dialog;
            boolean changed = $composer.F(dialog);
            Object remembered = $composer.D();
            // Remember the handleAction reference across recompositions
            if (changed || remembered == Composer.a_3.a) {
                // The handler is built from the dialog, its class, the name handleAction and the
                // JVM descriptor of a method that takes one OptionsBottomSheetAction and returns
                // void, with arity 1.
                OptionsBottomSheetDialog$onCreateView$1$1$1$1 handler = new OptionsBottomSheetDialog$onCreateView$1$1$1$1(1,
                        dialog, OptionsBottomSheetDialog.class, "handleAction",
                        "handleAction(Lcom/velrato/core/ui/widgets/OptionsBottomSheetAction;)V", 0);
                $composer.u(handler);
                remembered = handler;
            }
            // The stored value must implement both ActionHandler and Function1, or one of these
            // casts throws.
            Function1 function = (Function1) (ActionHandler) remembered;
            PopupDialogKt.OptionsSheet(options, title, function, null, $composer, 0);
        } else {
            $composer.O();
        }
        return Unit.INSTANCE;
    }
}
