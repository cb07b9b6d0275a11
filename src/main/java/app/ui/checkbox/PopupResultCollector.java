/*
 * Connects a flow of popup results to a MessageListener2: each emitted value is cast to
 * PopupResultArgs, and only the Start value reaches the listener.
 */
package app.ui.checkbox;

import app.nav.result.MessageListener2;

import com.velrato.core.navigation.args.PopupResultArgs;

import kotlin.Unit;

import app.flow.FlowCollector;

import app.coroutines.Continuation2;

public final class PopupResultCollector<T> implements FlowCollector {
    public final MessageListener2 listener;

    public PopupResultCollector(MessageListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final Object emit(Object result, Continuation2 continuation) {
        PopupResultArgs popupResultArgs = (PopupResultArgs) result;

        // Identity check, so only Start calls onMessage, always with null; other results are
        // dropped and emit returns Unit at once without suspending.
        if (popupResultArgs == PopupResultArgs.Start) {
            this.listener.onMessage(null);
        }
        return Unit.INSTANCE;
    }
}
