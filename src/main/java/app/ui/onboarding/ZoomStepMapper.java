/*
 * Converts between zoom indexes and logical values by stepwise offsets, and computes a per-axis
 * minimum ratio.
 */
package app.ui.onboarding;

import mapping.ZoomIndexMapper;

public final class ZoomStepMapper implements ZoomIndexMapper {

    public static final int stable = 0;

    /**
     * Each long packs two floats in its high and low 32 bits; (100, 50) to (200, 150) gives min(2,
     * 3) = 2.
     */
    public static final float minScale(long j, long j2) {
        return Math.min(Float.intBitsToFloat((int) (j2 >> 32)) / Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)) / Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    @Override
    public int fromZoomIndex(int zoomIndex) {
        // For example, 5 maps to 6 and back, and 12 maps to 14.
        return zoomIndex <= 3 ? zoomIndex : zoomIndex <= 9 ? zoomIndex + 1 : zoomIndex <= 15 ? zoomIndex + 2 : 17;
    }

    @Override
    public int toZoomIndex(int logicalValue) {
        return logicalValue <= 4 ? logicalValue : logicalValue <= 11 ? logicalValue - 1 : logicalValue <= 17 ? logicalValue - 2 : 15;
    }

}
