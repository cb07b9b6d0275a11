/*
 * Passes the captured card's id to a one-argument callback each time it is invoked.
 */
package app.quavavo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextSubmitLambda implements Function0 {
    public final Function1 callback;
    public final CountryPlanCardUiState card;

    @Override
    public final Object invoke() {
        // getId is called at invoke time, not in the constructor.
        this.callback.invoke(this.card.getId());
        return Unit.INSTANCE;
    }

    public TextSubmitLambda(Function1 callback, CountryPlanCardUiState card) {
        this.callback = callback;
        this.card = card;
    }
}
