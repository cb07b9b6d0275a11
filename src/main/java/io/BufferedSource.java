/*
 * Byte source with an internal Buffer that adds a non-consuming peek view, single-byte reads,
 * request, skip and an exhausted check.
 */
package io;

import org.jetbrains.annotations.NotNull;

public interface BufferedSource extends Source {
    @NotNull
    Buffer buffer();

    boolean exhausted();

    @NotNull
    PeekSource peek();

    byte readByte();

    boolean request(long byteCount);

    void skip(long byteCount);
}
