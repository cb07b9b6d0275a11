/*
 * Adapts a captured call into a two-argument function: given a Composer, it renders
 * MainScreenContent with the stored screen state, payment listener and content lambda, then
 * returns Unit.
 */
package app.payment.ui;

import app.runtime.ChangedFlags;

import screenstate.ScreenState;

import androidx.compose.runtime.Composer;

import app.payment.PaymentListener;

import com.renbero.msdk.ui.presentation.main.MainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScreenComposable implements Function2 {
    public final ScreenState screenState;
    public final PaymentListener paymentListener;
    public final Function2 content;
    /**
     * Changed flags from the original call; invoke forces bit 0 on before passing them along.
     */
    public final int flags;

    public MainScreenComposable(ScreenState screenState, PaymentListener paymentListener, Function2 content, int flags) {
        this.screenState = screenState;
        this.paymentListener = paymentListener;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, otherwise a
        // ClassCastException is thrown; the Integer is only unboxed, so a null second argument
        // throws a NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs in 1 so the lowest flag bit is always set, then passes the result through
        // ChangedFlags.updateChangedFlags.
        MainScreenKt.MainScreenContent(this.screenState, this.paymentListener, this.content, composer, ChangedFlags.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
