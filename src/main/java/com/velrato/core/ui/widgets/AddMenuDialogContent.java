/*
 * Composable body of the add-menu dialog: it draws BottomMenuScreen and sends each
 * BottomMenuAction the screen emits to the dialog's handleAction. It keeps one handler lambda in
 * the composer for as long as the dialog instance stays the same.
 */
package com.velrato.core.ui.widgets;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddMenuDialogContent implements Function2 {
    public AddMenuDialogContent(AddMenuDialog dialog) { this.dialog = dialog; }

    public final AddMenuDialog dialog;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        // The body runs unless the low two bits of $changed equal 2 and the composer allows
        // skipping; when it skips, skipToGroupEnd keeps the earlier output.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            AddMenuDialog dialog = this.dialog;
            // A different dialog instance forces a new handler, so clicks never reach a stale
            // dialog.
            boolean changed = $composer.changedInstance(dialog);
            Object remembered = $composer.rememberedValue();
            // Remember the handleAction reference across recompositions
            if (changed || remembered == Composer.Companion.getEmpty()) {
                Function1<BottomMenuAction, Unit> handler = action -> {
                    dialog.handleAction(action);
                    return Unit.INSTANCE;
                };
                $composer.updateRememberedValue(handler);
                remembered = handler;
            }
            BottomMenuContentKt.BottomMenuScreen((Function1) remembered, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
