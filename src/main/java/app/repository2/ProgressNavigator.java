package app.repository2;

import app.model3.OperationState;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.flow.StateFlow;

/**
 * navigate and dismiss return a nullable Unit, so null is a legal result.
 */
public interface ProgressNavigator {
    @NotNull
    StateFlow<OperationState> getState();

    @Nullable
    Unit navigate(@NotNull String str, @NotNull String str2, @NotNull String str3);

    @Nullable
    Unit dismiss();
}
