/*
 * Contract for a source that builds a callback-based flow from tracking constraints and decides
 * for each task spec whether it applies and whether it can be retried.
 */
package app.flow;

import app.tasks.TaskSpec;
import app.work.TrackingConstraints;

import kotlinx.coroutines.flow.CallbackFlowBuilder;

import org.jetbrains.annotations.NotNull;

public interface CallbackFlowProvider {
    @NotNull
    CallbackFlowBuilder createFlow(@NotNull TrackingConstraints constraints);

    boolean matches(@NotNull TaskSpec candidate);

    boolean isRetryable(@NotNull TaskSpec candidate);
}
