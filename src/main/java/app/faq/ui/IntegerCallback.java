/*
 * Adapts a one-argument id handler into a no-argument callback bound to one FAQ item, so a click
 * can be reported without the caller passing the id.
 */
package app.faq.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.hilt.fragments.FaqItemUiState;

public final class IntegerCallback implements Function0 {
    public final Function1 onClick;
    public final FaqItemUiState item;

    public IntegerCallback(Function1 onClick, FaqItemUiState item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is fetched at each invoke rather than at construction.
        Integer id = this.item.getId();
        this.onClick.invoke(id);
        return Unit.INSTANCE;
    }
}
