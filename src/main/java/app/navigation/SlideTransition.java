/*
 * Immutable value holding a horizontal flag and an incoming flag; equality, hashing and the text
 * form depend only on those two flags.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SlideTransition {

    public final boolean horizontal;
    public final boolean incoming;

    public SlideTransition(boolean horizontal, boolean incoming) {
        this.horizontal = horizontal;
        this.incoming = incoming;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        // Only another SlideTransition can be equal, and the class is final, so no subclass can be
        // compared.
        if (other instanceof SlideTransition) {
            SlideTransition that = (SlideTransition) other;
            return this.horizontal == that.horizontal && this.incoming == that.incoming;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. The hash is 31 times the
        // horizontal hash plus the incoming hash, so (true, false) gives 1231*31+1237 = 39398, and
        // swapping the two flags changes the result.
        int result = Boolean.hashCode(this.horizontal);
        return result * 31 + Boolean.hashCode(this.incoming);
    }

    @NotNull
    @Override
    public String toString() {
        return "Slide(horizontal=" + this.horizontal + ", incoming=" + this.incoming + ")";
    }
}
