/*
 * Runnable that cancels the owner's ScheduledJob for the stored event time, after
 * AppMeasurement.checkReady, then clears the owner's pendingTask, the same field EventPersistTask
 * clears.
 */
package app.flags;

import java.util.Objects;

public final class TimedResetTask implements Runnable {

  public final TaskOwner owner;
  public final long eventTime;

  public TimedResetTask(TaskOwner owner, long eventTime) {
    this.eventTime = eventTime;
    this.owner = Objects.requireNonNull(owner);
  }

  @Override
  public final void run() {
    TaskOwner taskOwner = this.owner;
    ScheduledJob scheduler = taskOwner.appMeasurement.scheduledJob;
    AppMeasurement.checkReady(scheduler);
    scheduler.cancel(this.eventTime);
    taskOwner.pendingTask = null;
  }
}
