/*
 * Binds a fixed string to a Function1 so it can be passed where a no-argument Function0 is needed.
 * Each invoke() hands the same string to onClick and returns Unit.
 */
package app.call.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function0 {
    public final Function1 onClick;
    public final String text;

    /**
     * Takes text before onClick, the reverse of the field order.
     */
    public StringCallback(String text, Function1 onClick) {
        this.onClick = onClick;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.text);
        return Unit.INSTANCE;
    }
}
