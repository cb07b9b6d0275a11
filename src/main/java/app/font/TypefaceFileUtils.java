package app.font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class TypefaceFileUtils {

    // Copy the resource contents to the given file.
    public static boolean copyResourceToFile(final File file, final Resources res,
            final int resId) {
        // Declared outside the try so the finally block can close it; it stays null if
        // openRawResource throws.
        InputStream inputStream = null;
        try {
            inputStream = res.openRawResource(resId);
            // An exception from openRawResource reaches the caller rather than turning into false.
            return copyStreamToFile(file, inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Ignore.
                }
            }
        }
    }

    // Copy data from an InputStream to the given file.
    public static boolean copyStreamToFile(final File file, final InputStream inputStream) {
        // Disk writes are allowed on this thread only for the copy; the finally block restores the
        // old policy on every path.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        OutputStream outputStream = null;
        try {
            // Passing false truncates, so an existing file is overwritten rather than appended to.
            outputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int bytesRead;
            // A short final read writes only bytesRead bytes, not the whole buffer.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            // A false result may leave a partly written file behind.
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // Ignore.
                }
            }
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Creates a new temp font file in the cache directory, or returns null if none could be created.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Including pid and tid keeps concurrent threads and processes from contending for the
        // same names.
        String prefix = ".font" + android.os.Process.myPid() + "-"
                + android.os.Process.myTid() + "-";

        int id = 0;
        // Tries at most 100 names, from prefix + "0" to prefix + "99", and returns null once all
        // are taken or fail.
        while (id < 100) {
            File file = new File(cacheDir, prefix + id);
            try {
                // createNewFile returns false for an existing name, so only a newly created file
                // is returned; an IOException counts as a taken name.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
            id ++;
        }
        return null;
    }

    /**
     * Opens an MappedByteBuffer from a file via a uri.
     *
     * @param context the input context
     * @param uri the uri to the font file.
     * @return a MappedByteBuffer for the file, or null if it could not be opened
     */
    public static MappedByteBuffer openFontBuffer(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", null)) {
                // A null descriptor is treated like an open failure.
                if (pfd == null) {
                    return null;
                }
                try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                    FileChannel channel = in.getChannel();
                    final long size = channel.size();
                    // Maps the whole file from offset 0. The mapping stays valid after the channel
                    // and descriptor are closed.
                    return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                }
            }
        } catch (IOException e) {
            return null;
        }
    }
}
