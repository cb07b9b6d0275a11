/*
 * Allows only requests larger than 100 pixels on both sides, and reports enabled only while the
 * shared cache directory holds fewer than 800 entries. The entry count lives in FileCountState,
 * and all reads and refreshes of it happen under that class's lock.
 */
package app.imageloader2;

import android.os.SystemClock;

import java.io.File;

import layout.size.Dimension;
import layout.size.Size2;

import org.jetbrains.annotations.NotNull;

public final class FileCountCachePolicy extends CachePolicy2 {
    @Override
    public final boolean allowsRequest(@NotNull Size2 size) {
        // A side not given in pixels counts as Integer.MAX_VALUE, so an undefined side passes. For
        // example, 150px wide with undefined height is allowed, while 100px wide is not, because
        // the test is strictly greater.
        Dimension widthDimension = size.width;
        int heightPx = Integer.MAX_VALUE;
        int widthPx = widthDimension instanceof Dimension.DimensionPx ? ((Dimension.DimensionPx) widthDimension).px : Integer.MAX_VALUE;
        Dimension heightDimension = size.height;
        if (heightDimension instanceof Dimension.DimensionPx) {
            heightPx = ((Dimension.DimensionPx) heightDimension).px;
        }
        return widthPx > 100 && heightPx > 100;
    }

    @Override
    public final boolean isEnabled() {
        boolean result;
        synchronized (FileCountState.lock) {
            // Recounts the directory after 30 calls or 30 seconds.
            int count = FileCountState.checkCount;
            FileCountState.checkCount = count + 1;
            // The counter is read before it is incremented, so the recount comes on the 31st call
            // after a reset; the counter and the timestamp both restart after it.
            if (count >= 30 || SystemClock.uptimeMillis() > FileCountState.lastCheckTime + 30000) {
                FileCountState.checkCount = 0;
                FileCountState.lastCheckTime = SystemClock.uptimeMillis();
                File file = FileCountState.directory;
                String[] fileNames = file.list();
                // File.list returns null for a missing or unreadable directory; this counts as
                // zero entries, which leaves the cache enabled.
                if (fileNames == null) {
                    fileNames = new String[0];
                }
                FileCountState.belowLimit = fileNames.length < 800;
            }
            result = FileCountState.belowLimit;
        }
        return result;
    }
}
