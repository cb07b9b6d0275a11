/*
 * Rebuilds ColorDescription objects from a Bundle and holds small static helpers for hashing,
 * filling maps and releasing resources. fromBundle is the Bundleable.Creator entry point, and the
 * other methods stand alone.
 */
package media.ebml;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import video.ColorDescription;

public final class BundleMetadata implements Bundleable.Creator {
    public static int mixFloatHash(float f, int offset, int multiplier) {
        // Folds a float into a running hash: with f = 0.0f, offset 7 and multiplier 31 the result
        // is (7 + 0) * 31 = 217, and int overflow wraps silently.
        return (offset + Float.hashCode(f)) * multiplier;
    }

    public static void putIntPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // The ints are autoboxed to Integer; if both keys are equal, the second put replaces the
        // first and secondValue is kept.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Missing integer keys default to -1, and a missing static-info array comes back as null.
        return new ColorDescription(bundle.getInt(ColorDescription.KEY_SPACE, -1), bundle.getInt(ColorDescription.KEY_RANGE, -1), bundle.getInt(ColorDescription.KEY_TRANSFER, -1), bundle.getByteArray(ColorDescription.KEY_STATIC_INFO));
    }

    public static void closeQuietly(AutoCloseable autoCloseable) throws Exception {
        // A non-null argument is closed here and any exception from close propagates; null fails
        // every instanceof test and ends in the IllegalArgumentException below.
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
        } else if (autoCloseable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) autoCloseable;
            if (executorService != ForkJoinPool.commonPool()) {
                boolean interrupted = false;
                boolean terminated = executorService.isTerminated();
                if (!terminated) {
                    executorService.shutdown();
                    while (!terminated) {
                        try {
                            terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
        } else if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
        } else if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
        } else {
            throw new IllegalArgumentException();
        }
    }
}
