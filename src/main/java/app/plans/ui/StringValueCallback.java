package app.plans.ui;

import app.talnenix.TalneNixCardUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * When invoked, reads the holder's id and passes it to the callback, then returns Unit.
 */
public final class StringValueCallback implements Function0 {
    public final Function1<String, Unit> $callback;
    public final TalneNixCardUi $holder;

    public StringValueCallback(Function1<? super String, Unit> callback, TalneNixCardUi holder) {
        // The callback accepts String or any supertype of it, so calling it with the String id
        // matches its declared input.
        this.$callback = (Function1<String, Unit>) callback;
        this.$holder = holder;
    }

    public final Object invoke() {
        // The id is read on each invoke, not stored when the object is built.
        String id = this.$holder.getId();
        this.$callback.invoke(id);
        return Unit.INSTANCE;
    }
}
