/*
 * Declares read access to the binding map, to the bindings listed for one key, and to the
 * registered callback modules.
 */
package app.di2;

import java.util.HashMap;
import java.util.List;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.DI;

import kodein.support.CallbackProvider;
import kodein.support.TypeConverter;

public interface DIRegistry {
    @NotNull
    public HashMap getBindingMap();

    @NotNull
    List getBindingsFor(@NotNull DI.Key key);

    @NotNull
    List<CallbackProvider> getModules();

    /**
     * Nullable per its annotation; a result bundles the resolved key, its binding definitions and
     * a converter from C to Object.
     */
    @Nullable
    <C, A, T> Triple<DI.Key<Object, A, T>, List<BindingDefinition<Object, A, T>>, TypeConverter<C, Object>> findBinding(
            @NotNull DI.Key<? super C, ? super A, ? extends T> key);
}
