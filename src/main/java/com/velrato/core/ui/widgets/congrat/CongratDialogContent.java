/*
 * Supplies the congrat dialog's body as a composable lambda. Each run either takes the else branch
 * or calls CongratContent with the captured title and message and a cached handler that forwards
 * each CongratAction to the dialog's handleAction.
 */
package com.velrato.core.ui.widgets.congrat;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CongratDialogContent implements Function2 {
    public final String $message;
    public final CongratDialog this$0;
    public final String $title;

    /**
     * The title, message and dialog are fixed at construction and read again on every run.
     */
    public CongratDialogContent(String str, String str2, CongratDialog congratDialog) {
        this.$title = str;
        this.$message = str2;
        this.this$0 = congratDialog;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = (Integer) changed;
        // The body runs only when t returns true; its arguments are the lowest bit of $changed and
        // whether its low two bits differ from 2, so $changed of 2 gives (0, false) and 3 gives
        // (1, true).
        if ($composer.t($changed & 1, ($changed & 3) != 2)) {
            String str = this.$title;
            String str2 = this.$message;
            CongratDialog congratDialog = this.this$0;
            boolean invalid = $composer.F(congratDialog);
            Object $this$cache$iv = $composer.D();
            // The action handler is remembered and only rebuilt when the dialog instance changes
            if (invalid || $this$cache$iv == Composer.Companion.a) {
                // The reference has arity 1 and targets handleAction(CongratAction) on
                // congratDialog, which lets CongratContent receive it as a one-argument Function1.
                $this$cache$iv = new CongratDialog$onCreateView$1$1$1$1(1, congratDialog, CongratDialog.class, "handleAction", "handleAction(Lcom/velrato/core/ui/widgets/congrat/CongratAction;)V", 0);
                $composer.u($this$cache$iv);
            }
            // The cast applies whether the handler was just built or came from an earlier run.
            CongratComposablesKt.CongratContent(str, str2, (Function1) $this$cache$iv, null, $composer, 0);
        } else {
            $composer.O();
        }
        return Unit.INSTANCE;
    }
}
