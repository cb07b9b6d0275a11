/*
 * Captures the navigation host, action type, screen state, payment listener, content lambda and
 * callback, and on invoke renders MainScreen with them and the Composer it receives. It implements
 * Function2, so it can be handed over wherever a composer-and-int callback is expected. Every
 * invoke returns Unit.
 */
package app.payment.ui;

import app.runtime.ChangedFlags;

import screenstate.ScreenState;

import androidx.compose.runtime.Composer;

import app.payment.PaymentListener;

import com.renbero.msdk.ui.SDKActionType;
import com.renbero.msdk.ui.navigation.NavigationHost;
import com.renbero.msdk.ui.presentation.main.MainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainScreenWithAction implements Function2 {
    public final NavigationHost navigationHost;
    public final SDKActionType actionType;
    public final ScreenState screenState;
    public final PaymentListener paymentListener;
    public final Function2 content;
    /**
     * Zero-argument function, handed to MainScreen without change.
     */
    public final Function0 callback;

    public MainScreenWithAction(NavigationHost navigationHost, SDKActionType actionType, ScreenState screenState, PaymentListener paymentListener, Function2 content, Function0 callback, int i) {
        this.navigationHost = navigationHost;
        this.actionType = actionType;
        this.screenState = screenState;
        this.paymentListener = paymentListener;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, otherwise a
        // ClassCastException is thrown; a null second argument throws a NullPointerException when
        // unboxed.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed value is always ChangedFlags.updateChangedFlags(7), whatever the call passes.
        MainScreenKt.MainScreen(this.navigationHost, this.actionType, this.screenState, this.paymentListener, this.content, this.callback, composer, ChangedFlags.updateChangedFlags(7));
        // Unit.INSTANCE is returned because the Kotlin function type requires a value, even though
        // the call only renders.
        return Unit.INSTANCE;
    }
}
