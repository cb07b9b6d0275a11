/*
 * Closeable byte source whose read takes a destination Buffer and a byte count and returns a long.
 */
package app.io;

import java.io.Closeable;

import org.jetbrains.annotations.NotNull;

public interface Source extends Closeable {
   long read(@NotNull Buffer sink, long byteCount);

   @NotNull
   AuthResult2 timeout();
}
