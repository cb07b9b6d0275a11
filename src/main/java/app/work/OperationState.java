/*
 * Defines the three states an operation can report: in progress, success, or failure carrying its
 * Throwable. The two states without data are shared as constants.
 */
package app.work;

import androidx.annotation.NonNull;

public interface OperationState {
    /**
     * These states carry no data, so callers reuse these instances rather than allocating new
     * ones.
     */
    public static final State.InProgress IN_PROGRESS = new State.InProgress();
    public static final State.Success SUCCESS = new State.Success();

    public static abstract class State {

        public static final class Failure extends State {
            @NonNull
            public final Throwable mThrowable;

            public Failure(@NonNull Throwable throwable) {
                this.mThrowable = throwable;
            }

            @NonNull
            public String toString() {
                // Only the message appears, e.g. a Throwable with message "timeout" prints FAILURE
                // (timeout), and a null message prints FAILURE (null).
                return "FAILURE (" + this.mThrowable.getMessage() + ")";
            }
        }

        public static final class InProgress extends State {
            @NonNull
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Success extends State {
            @NonNull
            public String toString() {
                return "SUCCESS";
            }
        }
    }
}
