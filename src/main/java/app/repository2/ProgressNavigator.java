/*
 * Exposes an OperationState StateFlow plus navigate and dismiss calls, both declared to return a
 * nullable Unit rather than void.
 */
package app.repository2;

import app.model3.OperationState;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.flow.StateFlow;

public interface ProgressNavigator {
    @NotNull
    StateFlow<OperationState> getState();

    @Nullable
    Unit navigate(@NotNull String code, @NotNull String error, @NotNull String errorDescription);

    @Nullable
    Unit dismiss();
}
