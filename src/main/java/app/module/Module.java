/*
 * Declares a named module with a typed config and an initialize hook.
 */
package app.module;

import org.jetbrains.annotations.NotNull;

public interface Module<Config extends ModuleConfig> {
    @NotNull
    Config getModuleConfig();

    @NotNull
    String getModuleName();

    void initialize();
}
