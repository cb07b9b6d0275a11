package app.work;

import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Holds the state an operation reports while it runs and the future that settles when it ends.
 */
public final class EmptyStateHolder implements OperationState {
    public final LiveData<OperationState.State> state;
    public final ListenableFuture<Object> result;

    public EmptyStateHolder(LiveData<OperationState.State> state, ListenableFuture<Object> result) {
        this.state = state;
        this.result = result;
    }
}
