package app.runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambdas pass their $changed flags through Compose's updateChangedFlags, which Kotlin code
 * cannot call by name (it is internal); this forwards to it for Java and Kotlin callers alike.
 */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
