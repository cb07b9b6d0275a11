/*
 * Scans a list of eSIM bundle entries for one whose data amount, duration and price match the
 * request, comparing prices in whole hundredths.
 */
package app.crosssell;

import app.model3.EsimBundleEntry;

import java.util.ArrayList;
import java.util.Iterator;

import math.FloatMath;

public final class RouteSearch {

    // First entry with the same data amount and duration whose price matches to the hundredth.
    public static final EsimBundleEntry findMatching(
            ArrayList<EsimBundleEntry> list,
            int dataAmount,
            int duration,
            double price) {
        Object object;
        Iterator<EsimBundleEntry> iterator = list.iterator();
        while (iterator.hasNext()) {
            object = iterator.next();
            EsimBundleEntry esimBundleEntry = (EsimBundleEntry) object;
            // Both prices are multiplied by 100 and rounded by the same helper, so they are
            // compared as whole hundredths rather than as raw doubles. A mismatch in amount,
            // duration or rounded price skips the entry.
            if (esimBundleEntry.dataAmount != dataAmount ||
                    esimBundleEntry.duration != duration ||
                    FloatMath.roundToInt((double) (esimBundleEntry.price * (double) 100)) !=
                            FloatMath.roundToInt((double) ((double) 100 * price))) continue;
            return (EsimBundleEntry) object;
        }
        // Reached when nothing matches, including on an empty list, so callers must handle null.
        object = null;
        return (EsimBundleEntry) object;
    }
}
