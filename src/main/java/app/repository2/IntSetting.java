package app.repository2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.StateFlow;

/**
 * setValue accepts any int; this interface enforces no range.
 */
public interface IntSetting {
    void setValue(int i);

    @NotNull
    StateFlow getFlow();
}
