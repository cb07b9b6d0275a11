/*
 * Static helpers: hex encoding of bytes, widening int arrays to long arrays, and thin
 * pass-throughs to android.system.Os descriptor calls and MediaMetadataRetriever.setDataSource.
 */
package media;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.Serializable;

public final class MediaUtils {


    public static String toHex(byte[] input) {
        StringBuilder res = new StringBuilder(2 * input.length);
        for (int i = 0; i < input.length; i++) {
            // Each byte becomes two lowercase hex digits; %02x treats a byte as unsigned, so {10,
            // -1} yields "0aff".
            res.append(String.format("%02x", input[i]));
        }
        return res.toString();
    }

    /**
     * Returns a new widened copy for int[], the same instance for long[], and null for anything
     * else, null included.
     */
    public static long[] toLongArray(Serializable object) {
        if (object instanceof int[]) {
            int[] src = (int[]) object;
            long[] widened = new long[src.length];
            for (int ii = 0; ii < src.length; ++ii) widened[ii] = src[ii];
            return widened;
        } else if (object instanceof long[]) {
            return (long[]) object;
        }
        return null;
    }

    public static final class OsCompat {
        /**
         * Errors from the system call surface as ErrnoException to the caller.
         */
        public static void closeFd(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        public static FileDescriptor dupFd(FileDescriptor fd) throws ErrnoException {
            return Os.dup(fd);
        }

        /**
         * Returns the resulting offset; flag is the lseek whence value passed through unchanged.
         */
        public static long seekFd(FileDescriptor fd, long offset, int flag) throws ErrnoException {
            return Os.lseek(fd, offset, flag);
        }
    }

    public static final class RetrieverSource {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource source) {
            // The retriever reads from the given source.
            retriever.setDataSource(source);
        }
    }
}
