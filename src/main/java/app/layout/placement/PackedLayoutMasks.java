/*
 * Builds three masks at class load: xClearMask zeroes bits 50–59, yClearMask zeroes bits 25–49,
 * and flagsMask keeps bits 0–49 only.
 */
package app.layout.placement;

import Nl.n_2;

public final class PackedLayoutMasks {
    public static final long xClearMask;
    public static final long yClearMask;
    public static final long flagsMask;

    static {
        n_2.a_2 specEntry = n_2.b;
        xClearMask = ~((long) 1023 << 50);

        yClearMask = 0xffffffffffffffffL ^ (long) 33554431 << 25;

        long high = (long) Math.min(0, 1023) << 50;
        long low = 33554431;
        flagsMask = low | (high | low << 25);
    }
}
