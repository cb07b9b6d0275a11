/*
 * Groups the collaborators for deferring work. These are a scheduler that ScheduleWorkRunnable
 * calls with a work spec, a clock, a dispatcher and a map for pending runnables that starts empty.
 */
package app.work.scheduling;

import androidx.annotation.NonNull;
import app.cache3.CouponsRemoteDataSourceImpl;
import app.verification.ui.DurationDiscountsRemoteDataSourceImpl;
import app.work.Logger2;
import java.util.HashMap;

public final class DelayedWorkTracker {
    /**
     * Tag shared with ScheduleWorkRunnable's debug log.
     */
    public static final String TAG = Logger2.tagFor("DelayedWorkTracker");
    public final CouponsRepositoryImpl runnableScheduler;
    public final CouponsRemoteDataSourceImpl clock;
    public final DurationDiscountsRemoteDataSourceImpl dispatcher;
    /**
     * Raw, unsynchronized HashMap; any caller that uses it from several threads must guard it.
     */
    public final HashMap pendingRunnables;

    public DelayedWorkTracker(@NonNull CouponsRepositoryImpl runnableScheduler, @NonNull CouponsRemoteDataSourceImpl clock, @NonNull DurationDiscountsRemoteDataSourceImpl dispatcher) {
        this.runnableScheduler = runnableScheduler;
        this.clock = clock;
        this.dispatcher = dispatcher;
        this.pendingRunnables = new HashMap();
    }
}
