/*
 * Sends splash actions into a shared flow and returns that same flow to observers, so handleAction
 * callers and observeState collectors use one stream. The repository holds no other state.
 */
package app.billing.insets;

import com.velrato.feature_splash.domain.SplashInteractor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashStateRepository implements SplashInteractor {
    /**
     * With no replay and no extra buffer, a collector that subscribes late never sees earlier
     * actions. emit suspends until every current collector has taken the value. With no
     * collectors, the action is dropped at once.
     */
    @NotNull
    public final MutableSharedFlow stateFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    @Override
    @Nullable
    public final Object handleAction(@NotNull SplashInteractor.SplashAction splashAction, @NotNull Continuation<? super Unit> continuation) {
        Object emitResult = this.stateFlow.emit(splashAction, continuation);
        // The suspension marker is passed back unchanged so the coroutine resumes once every
        // collector has the action. Any other result means emit finished, and Unit is returned.
        return emitResult == CoroutineSingletons.COROUTINE_SUSPENDED ? emitResult : Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final MutableSharedFlow observeState() {
        // Returns the mutable flow itself, so an observer could also emit into it.
        return this.stateFlow;
    }
}
