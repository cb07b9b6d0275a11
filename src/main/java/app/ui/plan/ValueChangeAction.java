/*
 * A Function0 that, when invoked, passes the stored suggestion's index to the stored Function1 and
 * returns Unit.
 */
package app.ui.plan;

import app.reactivate.SuggestionUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueChangeAction implements Function0 {
    public final Function1 onChange;
    public final SuggestionUiState suggestion;

    public ValueChangeAction(Function1 onChange, SuggestionUiState suggestion) {
        this.onChange = onChange;
        this.suggestion = suggestion;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The index is read at invoke time rather than at construction, so it reflects the
        // suggestion object's state when the action fires.
        this.onChange.invoke(this.suggestion.getIndex());
        return Unit.INSTANCE;
    }
}
