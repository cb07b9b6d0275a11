/*
 * FutureTask that carries an ordering key for the TaskDispatcher: a background flag plus a
 * sequence number taken from the dispatcher class's shared counter at construction. compareTo
 * orders by the flag first and then by sequence, so tasks with the same flag run first-in
 * first-out. Failures are logged to the owner's error log with the task's description before the
 * future records them.
 */
package app.flags;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {

  public final boolean isBackground;
  public final String description;
  public final TaskDispatcher owner;
  public final long sequence;

  public PrioritizedTask(
      TaskDispatcher taskDispatcher, Callable callable, boolean isBackground) {
    super(callable);
    // The counter is static, so numbers rise across all dispatchers; reaching Long.MAX_VALUE is
    // logged as an overflow but the task is still built.
    this.sequence = TaskDispatcher.sequenceCounter.getAndIncrement();
    this.owner = taskDispatcher;
    // Callable tasks share this fixed description; Runnable tasks supply their own.
    this.description = "Task exception on worker thread";
    this.isBackground = isBackground;
    if (sequence == Long.MAX_VALUE) {
      Logger2 logger = taskDispatcher.appMeasurement.logger;
      AppMeasurement.checkInitialized(logger);
      logger.errorLog.log("Tasks index overflow");
    }
  }

  public PrioritizedTask(TaskDispatcher taskDispatcher, Runnable runnable, boolean isBackground, String description) {
    // The null result means get() returns null once the runnable completes normally.
    super(runnable, null);
    this.sequence = TaskDispatcher.sequenceCounter.getAndIncrement();
    this.owner = taskDispatcher;
    this.description = description;
    this.isBackground = isBackground;
    if (sequence == Long.MAX_VALUE) {
      Logger2 logger = taskDispatcher.appMeasurement.logger;
      AppMeasurement.checkInitialized(logger);
      logger.errorLog.log("Tasks index overflow");
    }
  }

  @Override
  public final int compareTo(@NonNull Object o) {
    int compareResult;
    PrioritizedTask other = (PrioritizedTask) o;
    boolean background = this.isBackground;
    if (background != other.isBackground) {
      // Tasks with the flag set sort first; otherwise tasks run in creation order
      compareResult = !background ? 1 : -1;
    } else {
      long otherSequence = other.sequence;
      long ownSequence = this.sequence;
      // Example: sequences 5 and 9 with equal flags give -1, so the older task sorts first.
      if (ownSequence < otherSequence) {
        compareResult = -1;
      } else if (ownSequence > otherSequence) {
        compareResult = 1;
      } else {
        // Each construction takes its own counter value, so a tie is logged at debug level and
        // reported as 0.
        Logger2 logger = this.owner.appMeasurement.logger;
        AppMeasurement.checkInitialized(logger);
        logger.debugLog.logWithArg(this.sequence, "Two tasks share the same index. index");
        compareResult = 0;
      }
    }
    return compareResult;
  }

  @Override
  public final void setException(Throwable throwable) {
    Logger2 logger = this.owner.appMeasurement.logger;
    AppMeasurement.checkInitialized(logger);
    logger.errorLog.logWithArg(throwable, this.description);
    super.setException(throwable);
  }
}
