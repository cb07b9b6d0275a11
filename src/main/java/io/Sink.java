/*
 * Byte destination that exposes its Buffer, accepts writes from a Buffer or a byte array, drains a
 * whole Source through readAll, and can be flushed and closed.
 */
package io;

import java.io.Flushable;

import org.jetbrains.annotations.NotNull;

public interface Sink extends AutoCloseable, Flushable {
    @NotNull
    Buffer buffer();

    long readAll(@NotNull Source source);

    void write(@NotNull Buffer buffer, long byteCount);

    void writeBytes(int length, @NotNull byte[] bytes);
}
