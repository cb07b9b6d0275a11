/*
 * Turns a Function1 event handler into a no-argument callback: kind 0 sends the price comparison
 * close action, and any other kind sends the number screen's filter dismiss event. The handler's
 * return value is dropped and Unit is returned.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionLambda implements Function0 {
    public final int kind;
    public final Function1 onSelect;

    public SelectionLambda(Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(com.velrato.feature.mobile_data.internal.ui.price_comparison.PriceComparisonAction.OnClose.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent.OnFilterDismiss.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
