/*
 * Closable byte source whose single method reads into a given Buffer, limited by byteCount, and
 * returns a long.
 */
package io;

import org.jetbrains.annotations.NotNull;

public interface Source extends AutoCloseable {
    long read(@NotNull Buffer buffer, long byteCount);
}
