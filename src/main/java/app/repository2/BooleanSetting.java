package app.repository2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.StateFlow;

/**
 * getFlow must never return null, even before setEnabled is first called.
 */
public interface BooleanSetting {
    void setEnabled(boolean z);

    @NotNull
    StateFlow getFlow();
}
