/*
 * Orders SchemaModels.IndexInfo objects by name through ComparatorUtils.compareKeys; any
 * non-IndexInfo element makes the cast throw.
 */
package app.db.schema;

import java.util.Comparator;

import comparison.ComparatorUtils;

public final class IndexInfoComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparatorUtils.compareKeys(((SchemaModels.IndexInfo) t).name, ((SchemaModels.IndexInfo) t2).name);
    }
}
