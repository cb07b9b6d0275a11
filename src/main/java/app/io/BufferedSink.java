/*
 * Buffered write side that combines the Sink contract with WritableByteChannel. Its write methods
 * return a BufferedSink, so calls can be chained. They cover byte arrays, strings, byte strings,
 * single numeric values and whole sources.
 */
package app.io;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public interface BufferedSink extends Sink, WritableByteChannel {
   @NotNull
   Buffer buffer();

   @NotNull
   BufferedSink write(@NotNull byte[] source);

   /**
    * The count comes before the array, unlike in write(byte[]).
    */
   @NotNull
   BufferedSink writeFromArray(int count, @NotNull byte[] source);

   long writeAll(@NotNull Source source);

   @NotNull
   BufferedSink writeUtf8(@NotNull String string);

   @NotNull
   BufferedSink writeUtf8Range(int beginIndex, int endIndex, @NotNull String string);

   @NotNull
   BufferedSink writeByteString(@NotNull ByteString byteString);

   @NotNull
   BufferedSink writeByte(int value);

   @NotNull
   BufferedSink writeShort(int value);

   @NotNull
   BufferedSink writeInt(int value);

   @NotNull
   BufferedSink writeHexadecimalLong(long value);

   @NotNull
   BufferedSink writeDecimalLong(long value);

   /**
    * flush is redeclared here, as in Sink, without a checked exception.
    */
   @Override
   void flush();
}
