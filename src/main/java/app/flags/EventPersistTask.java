/*
 * Runnable that removes the given event from its TaskOwner at the stored time, clears the owner's
 * pendingTask, then queues a StoreRunnable built with a null argument on the EventStore.
 */
package app.flags;

import java.util.Objects;

public final class EventPersistTask implements Runnable {

  public final TaskOwner owner;
  public final long eventTime;
  public final EventRecord event;

  public EventPersistTask(TaskOwner owner, EventRecord event, long eventTime) {
    this.event = event;
    this.eventTime = eventTime;
    this.owner = Objects.requireNonNull(owner);
  }

  @Override
  public final void run() {
    long time = this.eventTime;
    TaskOwner taskOwner = this.owner;
    taskOwner.removeTask(this.event, false, time);
    // pendingTask is reset only after removeTask returns, so an exception there leaves it set and
    // skips the store step.
    taskOwner.pendingTask = null;
    EventStore eventStore = taskOwner.appMeasurement.getEventStore();
    eventStore.lock();
    eventStore.unlock();
    eventStore.execute(new StoreRunnable(eventStore, null));
  }
}
