/*
 * Declares an empty Options marker and a factory method that builds a Kodein provider for a
 * binding key and a tag.
 */
package app.di2;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.DI;
import org.kodein.di.DIContainer$DefaultImpls$provider$$inlined$toProvider$1;

public interface DIProviderFactory {

    interface Options {

    }


    @NotNull
    DIContainer$DefaultImpls$provider$$inlined$toProvider$1 createProvider(@NotNull DI.Key key, @NotNull Object tag);
}
