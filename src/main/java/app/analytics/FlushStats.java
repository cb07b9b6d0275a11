/*
 * Mutable holder for a counter and a FlushResult, which is annotated as non-null.
 */
package app.analytics;

import com.facebook.appevents.FlushResult;

import org.jetbrains.annotations.NotNull;

public final class FlushStats {
    public int count;
    @NotNull
    public FlushResult result;
}
