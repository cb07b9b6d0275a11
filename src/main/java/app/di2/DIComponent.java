/*
 * Exposes a single non-null type token, typed as AuthResult2.
 */
package app.di2;

import org.jetbrains.annotations.NotNull;

public interface DIComponent {
    @NotNull
    AuthResult2<?> getTypeToken();
}
