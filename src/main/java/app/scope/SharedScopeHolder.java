/*
 * Holds one Scope, created by ScopeFactory.create when the holder is built.
 */
package app.scope;

import app.cache.ScopeFactory;

import org.jetbrains.annotations.NotNull;

import scopes.Scope;

public final class SharedScopeHolder {
    @NotNull
    public final Scope scope = ScopeFactory.create();
}
