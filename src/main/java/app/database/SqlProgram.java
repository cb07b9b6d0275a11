/*
 * Binds typed values to numbered parameters of a compiled SQL program and can clear all bindings;
 * being Closeable, the program can be released after use.
 */
package app.database;

import java.io.Closeable;

import org.jetbrains.annotations.NotNull;

public interface SqlProgram extends Closeable {
    void bindBlob(int index, @NotNull byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, @NotNull String value);

    void clearBindings();
}
