/*
 * Orders SchemaModels.ForeignKey objects by referenceTable through ComparatorUtils.compareKeys;
 * any other element type fails the cast.
 */
package app.db.schema;

import java.util.Comparator;

import comparison.ComparatorUtils;

public final class ForeignKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparatorUtils.compareKeys(((SchemaModels.ForeignKey) t).referenceTable, ((SchemaModels.ForeignKey) t2).referenceTable);
    }
}
