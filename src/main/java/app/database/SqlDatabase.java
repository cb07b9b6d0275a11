/*
 * Declares a database handle with these operations: transactions, compiled statements, reads that
 * return a Cursor (from a SqlQuery, a plain string or a string with arguments), updates from
 * ContentValues, and checks of open, read-only and write-ahead-logging state. It extends Closeable
 * in addition to declaring its own closeDatabase.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SqlDatabase extends Closeable {
    void beginTransaction();

    void closeDatabase();

    /**
     * The default does no open check of its own and delegates straight to closeDatabase.
     */
    default void closeIfOpen() {
        closeDatabase();
    }

    @NotNull
    SqlStatement compileStatement(@NotNull String sql);

    void endTransaction();

    void execSql(@NotNull String sql);

    void execSqlWithArgs(@NotNull String sql, @NotNull Object[] bindArgs);

    boolean inTransaction();

    boolean isOpen();

    boolean isReadOnly();

    boolean isWriteAheadLoggingEnabled();

    @NotNull
    Cursor query(@NotNull SqlQuery sqlQuery);

    @NotNull
    Cursor query(@NotNull String sql);

    @NotNull
    Cursor rawQuery(@NotNull String sql, @NotNull Object[] args);

    void setTransactionSuccessful();

    int update(@NotNull String table, @NotNull ContentValues contentValues, @Nullable String whereClause, @Nullable Object[] whereArgs);

    void yieldIfContended();
}
