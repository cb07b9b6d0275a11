/*
 * Keeps insertion-ordered keyed values and a duplicate-free set of closeables, plus a lock object
 * and a volatile closed flag, and offers a static helper that closes a single resource.
 */
package app.names;

import app.scroll.GetStartedEvents;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import media.ebml.BundleMetadata;
import org.jetbrains.annotations.NotNull;

public final class CloseableRegistry {
    @NotNull
    public final GetStartedEvents lock = new GetStartedEvents();
    @NotNull
    public final LinkedHashMap keyedValues = new LinkedHashMap();
    @NotNull
    public final LinkedHashSet closeables = new LinkedHashSet();
    public volatile boolean closed;

    /**
     * Skips null; any exception from the underlying close is rethrown wrapped in a
     * RuntimeException, so callers never handle checked exceptions.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                BundleMetadata.closeQuietly(closeable);
            }
            catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
