/*
 * Holds one b_2 instance, created with the holder and never reassigned.
 */
package kodein.support;

import org.jetbrains.annotations.NotNull;

public final class BindingsHolder {

    @NotNull
    public final org.kodein.di.bindings.b_2 bindingFactories = new org.kodein.di.bindings.b_2();
}
