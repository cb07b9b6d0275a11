/*
 * Buffered read side that combines Source with ReadableByteChannel. It declares reads of bytes,
 * strings and integers, Le-suffixed variants of the integer reads, searches for byte sequences,
 * and checks of how much data is available.
 */
package app.io;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public interface BufferedSource extends Source, ReadableByteChannel {
   long indexOfBytes(@NotNull ByteString bytes);

   @NotNull
   String readUtf8(long byteCount);

   @NotNull
   String readString(@NotNull Charset charset);

   long indexOfElement(@NotNull ByteString targetBytes);

   @NotNull
   Buffer buffer();

   /**
    * readFully is overloaded: this form takes a Buffer and a count, and the other takes a byte
    * array.
    */
   void readFully(@NotNull Buffer sink, long byteCount);

   /**
    * EOFException is declared on require, readFully(byte[]), readLong, readShort and their Le
    * forms. It is not declared on readByte, readInt or readIntLe.
    */
   void require(long byteCount) throws EOFException;

   boolean exhausted();

   @NotNull
   ByteString readByteString(long byteCount);

   byte readByte();

   void readFully(@NotNull byte[] sink) throws EOFException;

   int readInt();

   long readLong() throws EOFException;

   short readShort() throws EOFException;

   void skip(long byteCount);

   int select(@NotNull ChatItemActions options);

   @NotNull
   InputStream inputStream();

   @NotNull
   String readUtf8Line();

   boolean rangeEquals(long offset, @NotNull ByteString bytes);

   boolean request(long byteCount);

   long readAll(@NotNull BufferedSink sink);

   int readIntLe();

   long readLongLe() throws EOFException;

   short readShortLe() throws EOFException;
}
