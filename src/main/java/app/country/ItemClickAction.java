/*
 * Adapts a one-argument click callback into a no-argument action bound to one row.
 */
package app.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final Function1 onClick;
    public final NumberRowUiState item;

    public ItemClickAction(Function1 onClick, NumberRowUiState item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reads the phone number from the row at call time, not at construction.
        this.onClick.invoke(this.item.getPhoneNumber());
        return Unit.INSTANCE;
    }
}
