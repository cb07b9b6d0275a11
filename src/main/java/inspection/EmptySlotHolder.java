/*
 * Holds one shared Z0_2 whose supplier is ConsentSupplier(0), which returns null.
 */
package inspection;

import l0.Z0_2;

import org.jetbrains.annotations.NotNull;

public final class EmptySlotHolder {
    @NotNull
    public static final Z0_2 EMPTY_SLOT = new Z0_2<>(new ConsentSupplier(0));
}
