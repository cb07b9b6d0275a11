package app.plans.ui;

import app.talnenix.TalneNixCardUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Behaves the same as StringValueCallback: each invoke reads the holder's id at that moment and
 * hands it to the callback.
 */
public final class StringValueCallbackAlt implements Function0 {
    public final Function1<String, Unit> $callback;
    public final TalneNixCardUi $holder;

    public StringValueCallbackAlt(Function1<? super String, Unit> callback, TalneNixCardUi holder) {
        // The callback may take any supertype of String, so passing it a String id is valid.
        this.$callback = (Function1<String, Unit>) callback;
        this.$holder = holder;
    }

    public final Object invoke() {
        String id = this.$holder.getId();
        this.$callback.invoke(id);
        return Unit.INSTANCE;
    }
}
