/*
 * Supplies a value chosen by the id fixed at construction: id 0 reads SlotHolder.DEFAULT_SLOT and
 * returns null, and any other id returns a new t0_2. SlotHolder builds its slot from
 * SlotSupplier(0), so that slot's supplier yields null.
 */
package inspection;

import C.t0_2;

import kotlin.jvm.functions.Function0;

import l0.Z0_2;

public final class SlotSupplier implements Function0 {
    // Selects which body invoke() runs.
    public final int id;

    public SlotSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                Z0_2 compositionLocal = SlotHolder.DEFAULT_SLOT;
                return null;
            }
            // A fresh t0_2 is made on every call for ids other than 0.
            default:
                return new t0_2();
        }
    }
}
