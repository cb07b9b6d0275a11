/*
 * Zero-argument supplier whose result depends on kind: 0 returns the size of
 * SecondPhoneChooseByContract$Tab.ENTRIES as a boxed Integer, 1 returns a new SwitchState on every
 * call, and any other value returns Unit.
 */
package app.chooseby;

import com.velrato.feature.second_phone.internal.ui.choose_by.SecondPhoneChooseByContract$Tab;

import state.SwitchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabCountSupplier implements Function0 {
    public final int kind;

    public TabCountSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // ENTRIES is cast to kotlin.collections.a_2 before size is read; a different
                // runtime type throws ClassCastException.
                return ((kotlin.collections.a_2) SecondPhoneChooseByContract$Tab.ENTRIES).size();
            case 1:
                return new SwitchState();
            default:
                return Unit.INSTANCE;
        }
    }
}
