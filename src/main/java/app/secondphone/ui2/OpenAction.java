/*
 * Sends an OnLoadNextPage event for the selected tab to onEvent. The tab is read from the stored
 * state each time the action runs, and a new event object is built on each call.
 */
package app.secondphone.ui2;

import app.phone.validation.MainUiState;

import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenAction implements Function0 {
    public final Function1 onEvent;
    public final MainUiState state;

    public OpenAction(Function1 onEvent, MainUiState state) {
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.onEvent.invoke(new SecondPhoneEvent.OnLoadNextPage(this.state.getSelectedTab()));
        return Unit.INSTANCE;
    }
}
