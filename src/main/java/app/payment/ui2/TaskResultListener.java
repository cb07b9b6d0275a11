package app.payment.ui2;

import callbacks.Callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.compose.runtime.MutableState;

/**
 * Stores whether the task succeeded, false on failure or cancellation. The held object must be a
 * MutableState, or the cast throws.
 */
public final class TaskResultListener implements OnCompleteListener, Callbacks.Listener {
    public final Object loadingState;

    public TaskResultListener(Object obj) {
        this.loadingState = obj;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        ((MutableState) this.loadingState).setValue(Boolean.valueOf(task.isSuccessful()));
    }
}
