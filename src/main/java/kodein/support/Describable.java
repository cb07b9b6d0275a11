/*
 * Supplies a non-null text description; the type parameters appear in no member.
 */
package kodein.support;

import org.jetbrains.annotations.NotNull;

public interface Describable<C, A, T> {
    @NotNull
    String getDescription();
}
