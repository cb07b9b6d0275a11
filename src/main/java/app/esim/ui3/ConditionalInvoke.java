/*
 * This no-argument action picks between two callbacks using a flag fixed at construction: it runs
 * firstAction, or it passes the stored FocusKey to secondAction.
 */
package app.esim.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvoke implements Function0 {
    public final boolean useFirst;
    public final Function0 firstAction;
    public final Function1 secondAction;
    public final FocusKey argument;

    public ConditionalInvoke(boolean useFirst, Function0 firstAction, Function1 secondAction, FocusKey argument) {
        this.useFirst = useFirst;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        // Exactly one callback runs per invoke, and the branch not taken never dereferences its
        // field.
        if (useFirst) {
            firstAction.invoke();
        } else {
            secondAction.invoke(argument);
        }
        return Unit.INSTANCE;
    }
}
