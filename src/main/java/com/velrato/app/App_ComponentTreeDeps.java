/*
 * Marker class whose annotation lets Hilt gather this application's component tree dependencies.
 */
package com.velrato.app;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class App_ComponentTreeDeps {
}
