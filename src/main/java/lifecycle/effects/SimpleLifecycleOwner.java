/*
 * LifecycleOwner that returns the Lifecycle given at construction; LifecycleOwnerContent takes
 * this type as its second argument.
 */
package lifecycle.effects;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public final class SimpleLifecycleOwner implements LifecycleOwner {

    @NotNull
    public final Lifecycle lifecycle;

    public SimpleLifecycleOwner(@NotNull Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override // androidx.lifecycle.LifecycleOwner
    @NotNull
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
