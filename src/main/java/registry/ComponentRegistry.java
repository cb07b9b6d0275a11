package registry;

import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;

public final class ComponentRegistry {
    /**
     * Insertion-ordered set, so iteration follows the order in which components were added.
     */
    @NotNull
    public static final LinkedHashSet pendingComponents = new LinkedHashSet();
}
