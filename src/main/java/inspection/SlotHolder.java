/*
 * Holds one shared Z0_2 whose supplier is SlotSupplier(0), which returns null.
 */
package inspection;

import l0.Z0_2;

import org.jetbrains.annotations.NotNull;

public final class SlotHolder {
    @NotNull
    public static final Z0_2 DEFAULT_SLOT = new Z0_2<>(new SlotSupplier(0));
}
