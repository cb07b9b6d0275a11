/*
 * Runnable that logs a work spec's id at debug level and then hands the spec to the tracker's
 * scheduler, keeping only the two references it was built with.
 */
package app.work.scheduling;

import app.work.Logger2;
import workspecs.LookaheadDelegate;

public final class ScheduleWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final LookaheadDelegate workSpec;

    public ScheduleWorkRunnable(DelayedWorkTracker tracker, LookaheadDelegate workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        Logger2.getDefault().debug(DelayedWorkTracker.TAG, "Scheduling work " + workSpec.id);
        // Scheduling runs on whatever thread runs this runnable, after the log line is written.
        this.tracker.runnableScheduler.schedule(workSpec);
    }
}
