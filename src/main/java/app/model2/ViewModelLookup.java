/*
 * Contract for getting a non-null ViewModel by string key.
 */
package app.model2;

import org.jetbrains.annotations.NotNull;

public interface ViewModelLookup {
    @NotNull
    androidx.lifecycle.ViewModel getViewModel(@NotNull String key);
}
