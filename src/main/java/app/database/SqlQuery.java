/*
 * Pairs a SQL string with the step that binds its arguments onto a SqlProgram.
 */
package app.database;

import org.jetbrains.annotations.NotNull;

public interface SqlQuery {
    void bindTo(@NotNull SqlProgram sqliteProgram);

    @NotNull
    String getSql();
}
