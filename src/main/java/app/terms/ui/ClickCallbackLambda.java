/*
 * Zero-argument click callback that sends one fixed event to the stored onEvent handler. Kind 0
 * sends ScreenEvent.OnSignInClick, and any other kind sends NumberListEvent.OnBackClick. Each call
 * returns Unit, so it fits anywhere a Function0 click handler is expected.
 */
package app.terms.ui;

import app.ui.state.ScreenEvent;
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackLambda implements Function0 {
    public final int kind;
    public final Function1 onEvent;

    public ClickCallbackLambda(Function1 onEvent, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onEvent.invoke(ScreenEvent.OnSignInClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke(NumberListEvent.OnBackClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
