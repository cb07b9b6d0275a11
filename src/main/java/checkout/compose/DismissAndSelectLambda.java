/*
 * On invoke it does three things in order: calls d on the sheet if there is one, calls y(false) on
 * the state, then sends UserCheckoutAction.Done to onSelect.
 */
package checkout.compose;

import com.velrato.feature_user_checkout.presentation.UserCheckoutAction;

import d1.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAndSelectLambda implements Function0 {
    public final m0_2 sheet;
    public final H0.o_2 state;
    public final Function1 onSelect;

    public DismissAndSelectLambda(m0_2 sheet, H0.o_2 state, Function1 onSelect) {
        this.sheet = sheet;
        this.state = state;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        m0_2 cont = this.sheet;
        // sheet may be null; the other two steps run either way.
        if (cont != null) {
            cont.d();
        }
        this.state.y(false);
        UserCheckoutAction.Done mode = UserCheckoutAction.Done.INSTANCE;
        this.onSelect.invoke(mode);
        return Unit.INSTANCE;
    }
}
