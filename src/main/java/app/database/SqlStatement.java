/*
 * Extends a bindable program with execution: plain, insert with a long result, update/delete with
 * an int result.
 */
package app.database;

public interface SqlStatement extends SqlProgram {
    void execute();

    long executeInsert();

    int executeUpdateDelete();
}
