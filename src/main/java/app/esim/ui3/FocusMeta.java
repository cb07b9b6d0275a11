/*
 * This is a value holder for a single list index, and its equality, hash and text form all depend
 * on that index alone.
 */
package app.esim.ui3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.StringFormat;

public final class FocusMeta {
    public final int listIndex;

    public FocusMeta(int listIndex) {
        this.listIndex = listIndex;
    }

    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof FocusMeta)) return false;
        FocusMeta other = (FocusMeta) o;
        return listIndex == other.listIndex;
    }

    public final int hashCode() {
        // Equal objects share the same index, so Integer.hashCode gives them equal hashes, as
        // hash-based collections require.
        return Integer.hashCode(listIndex);
    }

    @NotNull
    public final String toString() {
        return StringFormat.wrap(listIndex, "FocusMeta(listIndex=", ")");
    }
}
