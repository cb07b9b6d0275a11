/*
 * Orders EsimBundleEntry objects by their index field through ComparatorUtils.compareValues.
 * Arguments of any other type throw ClassCastException.
 */
package app.sort;

import app.model3.EsimBundleEntry;

import app.util.ComparatorUtils;

import java.util.Comparator;

public final class IndexComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        return ComparatorUtils.compareValues(((EsimBundleEntry) o).index, ((EsimBundleEntry) o1).index);
    }
}
