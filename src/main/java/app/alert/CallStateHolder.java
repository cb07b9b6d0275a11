package app.alert;

import app.call.state.ActiveCallSnapshot;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CallStateHolder {
    /**
     * The listener may be null; getStateFlow never returns null.
     */
    void setCallback(@Nullable ActiveCallSnapshot listener);

    @NotNull
    StateFlow getStateFlow();
}
