/*
 * Callback holding an action code and an H0.o_2 focus manager. Each invoke makes exactly one call
 * on the manager, chosen by comparing the code with 7: 7 calls y(false), while 6 calls d(1).
 */
package checkout.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StepActionLambda implements Function0 {
    public final int imeAction;
    public final H0.o_2 focusManager;

    public StepActionLambda(int imeAction, H0.o_2 focusManager) {
        this.imeAction = imeAction;
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int imeAction = this.imeAction;
        H0.o_2 focusManager = this.focusManager;
        // Action 7 releases focus; any other action moves it on.
        if (imeAction == 7) {
            focusManager.y(false);
        } else {
            focusManager.d(1);
        }
        return Unit.INSTANCE;
    }
}
