package com.velrato.core.ui.widgets;

import androidx.compose.runtime.Composer;

import handlers.ActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content for AddMenuDialog that hands BottomMenuScreen a handler bound to the dialog's
 * handleAction.
 */
public final class AddMenuDialogContent implements Function2 {
    public AddMenuDialogContent(AddMenuDialog dialog) { this.dialog = dialog; }

    public final AddMenuDialog dialog;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o2;
        if ($composer.t($changed & 1, ($changed & 3) != 2)) {
            AddMenuDialog dialog = this.dialog;
            boolean changed = $composer.F(dialog);
            Object remembered = $composer.D();
            // Remember the handleAction reference across recompositions
            if (changed || remembered == Composer.a_3.a) {
                AddMenuDialog$onCreateView$1$1$1$1 handler = new AddMenuDialog$onCreateView$1$1$1$1(1, dialog,
                        AddMenuDialog.class, "handleAction",
                        "handleAction(Lcom/velrato/core/ui/widgets/BottomMenuAction;)V", 0);
                $composer.u(handler);
                remembered = handler;
            }
            // The stored value is cast back to a function, so the slot must only ever hold the
            // handler stored above.
            BottomMenuContentKt.BottomMenuScreen((Function1) (ActionHandler) remembered, $composer, 0);
        } else {
            $composer.O();
        }
        return Unit.INSTANCE;
    }
}
