/*
 * Compose content lambda that draws a button wired to a stored click callback. The kind field
 * picks the variant: 0 draws InfoScreenKt.ActionButton, and any other value draws a
 * language-change icon button through WidgetsKt.iconButton. The two-argument constructor always
 * sets kind 0 and the single-argument one always sets kind 1. Each invoke receives the Composer
 * and the changed-flags number.
 */
package app.terms.ui;

import app.contacts.ui2.WidgetsKt;
import res.StringResources;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ButtonContentLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;

    public ButtonContentLambda(int i, Function0 function0) {
        this.kind = 0;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).getClass();
                int i = (1 & 1) | 1;
                InfoScreenKt.ActionButton(this.onClick, composer, ChangedFlags.updateChangedFlags(i));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // The body runs unless the low two bits of the flags equal 2 and the composer
                // allows skipping; when it skips, skipToGroupEnd keeps the previous output.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    WidgetsKt.iconButton(R.drawable.ic_s_language, StringResources.stringResource(R.string.content_desc_change_language, composer2), this.onClick, null, null, composer2, 0, 24);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ButtonContentLambda(Function0 function0) {
        this.kind = 1;
        this.onClick = function0;
    }
}
