/*
 * Wraps one of two composable calls as a Function2 that a recompose scope can invoke with a
 * Composer, and the constructor used sets kind. Kind 0 holds a Function0 and calls
 * AuthScreenKt.SocialIconButton, while kind 1 holds a Modifier and calls
 * VerificationScreenKt.IndicatorRow, each with the two saved ints.
 */
package app.esim.dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.secondphone.ui2.VerificationScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposeLambda implements Function2 {
    public final int kind;
    public final int firstArg;
    public final int secondArg;
    /**
     * Typed Object because it holds a Function0 or a Modifier; invoke casts it by kind, so a value
     * that does not match kind throws ClassCastException.
     */
    public final Object content;

    public DelegatingComposeLambda(int firstArg, int secondArg, int mask, Modifier content) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.content = content;
    }

    public DelegatingComposeLambda(int firstArg, int secondArg, Function0 content) {
        this.kind = 0;
        this.firstArg = firstArg;
        this.content = content;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // In this branch secondArg holds the caller's changed bits, ORed with 1 before
                // conversion; in the other branch it is a plain argument to IndicatorRow.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.secondArg | 1);
                int i2 = this.firstArg;
                AuthScreenKt.SocialIconButton(i2, function0, composer, changed);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                VerificationScreenKt.IndicatorRow(this.firstArg, this.secondArg, changed2, composer2, modifier);
                return Unit.INSTANCE;
        }
    }
}
