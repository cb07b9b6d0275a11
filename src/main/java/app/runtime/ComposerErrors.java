package app.runtime;

import androidx.compose.runtime.ComposablesKt;

/**
 * Lowered layout code reports a composer without an applier through Compose's invalidApplier, which
 * Kotlin code cannot call by name (it is internal); this forwards to it.
 */
public final class ComposerErrors {
    private ComposerErrors() {
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }
}
