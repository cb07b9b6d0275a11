/*
 * Cache policy fixed at construction: both checks return the same enabled flag, and the requested
 * size plays no part.
 */
package app.imageloader2;

import layout.size.Size2;

import org.jetbrains.annotations.NotNull;

public final class EnabledCachePolicy extends CachePolicy2 {
    public final boolean enabled;

    public EnabledCachePolicy(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean allowsRequest(@NotNull Size2 size) {
        return this.enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
