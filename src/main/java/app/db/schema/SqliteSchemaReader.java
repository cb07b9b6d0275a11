package app.db.schema;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import closeable.CloseableUtils;
import comparison.ComparatorUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.r_2;
import kotlin.collections.t_2;

public final class SqliteSchemaReader {
    public static final List<ForeignKeyRow> readForeignKeys(r3.d_2 statement) {
        // Column positions are looked up by name once, before any row is read; id and seq are read
        // as long and narrowed to int.
        int idIndex = ColumnIndexLookup.getColumnIndex(statement, "id");
        int seqIndex = ColumnIndexLookup.getColumnIndex(statement, "seq");
        int fromIndex = ColumnIndexLookup.getColumnIndex(statement, "from");
        int toIndex = ColumnIndexLookup.getColumnIndex(statement, "to");
        ListBuilder builder = r_2.b();
        while (statement.W0()) {
            builder.add(new ForeignKeyRow((int) statement.getLong(idIndex), (int) statement.getLong(seqIndex), statement.n(fromIndex), statement.n(toIndex)));
        }
        return CollectionsKt.r0(r_2.a(builder));
    }

    public static final SchemaModels.IndexInfo readIndexInfo(r3.b_2 connection, String indexName, boolean unique) {
        // index_xinfo returns rows for key columns and also for auxiliary columns, so a filter on
        // cid is needed below.
        r3.d_2 statement = connection.a1("PRAGMA index_xinfo(`" + indexName + "`)");
        SchemaModels.IndexInfo indexInfo = null;
        try {
            int seqnoIndex = ColumnIndexLookup.getColumnIndex(statement, "seqno");
            int cidIndex = ColumnIndexLookup.getColumnIndex(statement, "cid");
            int nameIndex = ColumnIndexLookup.getColumnIndex(statement, "name");
            int descIndex = ColumnIndexLookup.getColumnIndex(statement, "desc");
            // If any of the four lookups returns -1, no rows are read, and null is returned after
            // the statement is closed.
            if (seqnoIndex != -1 && cidIndex != -1 && nameIndex != -1 && descIndex != -1) {
                // Two maps keyed by seqno, filled in the same loop, so both hold exactly the same
                // keys; a repeated seqno overwrites the earlier name and order.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                while (statement.W0()) {
                    // Negative column ids are skipped.
                    if (((int) statement.getLong(cidIndex)) >= 0) {
                        int i = (int) statement.getLong(seqnoIndex);
                        String text = statement.n(nameIndex);
                        // Any desc value above 0 gives "DESC"; 0 or a negative value gives "ASC".
                        String order = statement.getLong(descIndex) > 0L ? "DESC" : "ASC";
                        linkedHashMap.put(i, text);
                        linkedHashMap2.put(i, order);
                    }
                }
                // The comparator orders entries by their Integer seqno key, and the values are
                // then copied out in the order the entries come back.
                Iterable sortedNames = CollectionsKt.s0((Iterable) linkedHashMap.entrySet(), new Comparator() {
                    @Override
                    public final int compare(Object t, Object t2) {
                        return ComparatorUtils.compareKeys((Integer) ((Map.Entry) t).getKey(), (Integer) ((Map.Entry) t2).getKey());
                    }
                });
                ArrayList arrayList = new ArrayList(t_2.q(sortedNames, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedNames) {
                    arrayList.add((String) entry.getValue());
                }
                List columns = CollectionsKt.A0(arrayList);
                // The same seqno comparator runs over the same key set, so each column name and
                // its ASC/DESC flag end up at the same position.
                Iterable sortedOrders = CollectionsKt.s0((Iterable) linkedHashMap2.entrySet(), new Comparator() {
                    @Override
                    public final int compare(Object t, Object t2) {
                        return ComparatorUtils.compareKeys((Integer) ((Map.Entry) t).getKey(), (Integer) ((Map.Entry) t2).getKey());
                    }
                });
                ArrayList arrayList2 = new ArrayList(t_2.q(sortedOrders, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
                    arrayList2.add((String) entry.getValue());
                }
                List orders = CollectionsKt.A0(arrayList2);
                indexInfo = new SchemaModels.IndexInfo(indexName, unique, columns, orders);
            }
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable thrown) {
                CloseableUtils.closeWithCause(statement, error);
                throw thrown;
            }
        }
        // The normal path closes the statement with no cause; this includes the null result when a
        // column was missing.
        CloseableUtils.closeWithCause(statement, null);
        return indexInfo;
    }
}
