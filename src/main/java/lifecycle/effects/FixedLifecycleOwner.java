/*
 * LifecycleOwner that returns the Lifecycle given at construction, so an existing Lifecycle can be
 * passed where an owner is required.
 */
package lifecycle.effects;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public final class FixedLifecycleOwner implements LifecycleOwner {
    @NotNull
    public final Lifecycle lifecycle;

    public FixedLifecycleOwner(@NotNull Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override // androidx.lifecycle.LifecycleOwner
    @NotNull
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
