/*
 * Function0 that runs one of two actions chosen by kind, with first and second holding the two
 * objects that action uses.
 */
package app.model2;

import events.ScreenEvent;
import input.KeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 delegates to EntryTransition.Runner.begin and returns whatever that call
                // returns.
                return EntryTransition.Runner.begin((EntryTransition.Runner) this.first, (CacheEntry) this.second);
            // Any other kind hides the keyboard only when a controller is present, then reports a
            // dismissed event; a null second object throws NullPointerException here.
            default:
                KeyboardController controller = (KeyboardController) this.first;
                Function1 function1 = (Function1) this.second;
                if (controller != null) {
                    controller.hide();
                }
                function1.invoke(ScreenEvent.Dismissed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
