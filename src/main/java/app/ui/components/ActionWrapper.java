package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int variant;
    public final Function0 action;

    public ActionWrapper(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every variant runs the wrapped action exactly once and returns Unit.INSTANCE, so variant does
        // not change behavior.
        switch (this.variant) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
