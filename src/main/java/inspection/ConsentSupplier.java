/*
 * Supplies a value chosen by the id fixed at construction: id 0 reads EmptySlotHolder.EMPTY_SLOT
 * and returns null, and any other id returns ConsentData.a(). EmptySlotHolder builds its slot from
 * ConsentSupplier(0), so that slot's supplier yields null.
 */
package inspection;

import com.renbero.msdk.core.domain.entities.status.ConsentData;

import kotlin.jvm.functions.Function0;

import l0.Z0_2;

public final class ConsentSupplier implements Function0 {
    // Selects which body invoke() runs.
    public final int id;

    public ConsentSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                Z0_2 compositionLocal = EmptySlotHolder.EMPTY_SLOT;
                return null;
            }
            // Reached for every id other than 0.
            default:
                return ConsentData.a();
        }
    }
}
