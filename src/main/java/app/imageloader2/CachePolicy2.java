/*
 * A cache policy decides whether a request of a given size may use the cache and whether caching
 * is enabled at all.
 */
package app.imageloader2;

import layout.size.Size2;

import org.jetbrains.annotations.NotNull;

public abstract class CachePolicy2 {
    public abstract boolean allowsRequest(@NotNull Size2 size);

    public abstract boolean isEnabled();
}
