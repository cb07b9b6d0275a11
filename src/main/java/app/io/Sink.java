/*
 * Byte destination that is both Closeable and Flushable. write takes a source Buffer and a byte
 * count. flush and close are redeclared without the IOException their parent interfaces allow.
 */
package app.io;

import java.io.Closeable;
import java.io.Flushable;

import org.jetbrains.annotations.NotNull;

public interface Sink extends Closeable, Flushable {
   @NotNull
   AuthResult2 timeout();

   void write(@NotNull Buffer source, long byteCount);

   @Override
   void flush();

   @Override
   void close();
}
