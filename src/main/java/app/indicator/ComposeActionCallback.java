/*
 * Zero-argument callback whose result depends on mode and on the target's type. Modes 0, 1 and 5
 * read a value from the target, while modes 2, 3, 4 and the default cause side effects. Each mode
 * must be paired with its matching target type, since a mismatch fails at the cast.
 */
package app.indicator;

import androidx.compose.foundation.lazy.LazyListState;

import com.velrato.feature.second_phone.api.ui.phone_details.PhoneDetailsEvent;
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhoneDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared Function0 whose behaviour is selected by mode
public final class ComposeActionCallback implements Function0 {
    public final int mode;
    public final Object target;

    public ComposeActionCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ((LazyListState) this.target).j.a();
            case 1:
                // The state value is read as a Number and returned as a boxed Integer.
                return ((Number) ((M.c_2) this.target).s.getValue()).intValue();
            case 2:
                {
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    a0.q_2 node = (a0.q_2) this.target;
                    // F is cleared before the calls made through c1.f_2.f(node). This branch alone
                    // returns Boolean.TRUE.
                    node.F = null;
                    c1.f_2.f(node).U();
                    c1.f_2.f(node).T();
                    c1.o_2.a(node);
                    return Boolean.TRUE;
                }
            case 4:
                ((androidx.lifecycle.f_2) this.target).m = null;
                return Unit.INSTANCE;
            case 5:
                return ((androidx.compose.material3.r_2) this.target).d;
            // Every mode above 5 ends here and sends ActionClicked to the fragment's view model.
            default:
                ((SecondPhoneDetailsFragment) this.target).getViewModel()
                        .onEvent(PhoneDetailsEvent.ActionClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
