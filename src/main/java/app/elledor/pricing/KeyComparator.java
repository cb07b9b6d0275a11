/*
 * Orders PeriodPricing objects by their key field through ComparatorUtils.compareValues; any
 * argument of another type throws ClassCastException.
 */
package app.elledor.pricing;

import billing.pricing.PeriodPricing;

import app.compare.ComparatorUtils;

import java.util.Comparator;

public final class KeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparatorUtils.compareValues(((PeriodPricing) obj).key, ((PeriodPricing) obj2).key);
    }
}
