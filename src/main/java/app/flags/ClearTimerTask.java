/*
 * Runnable that drops the owner's pendingClear reference when run; a null owner makes construction
 * throw NullPointerException.
 */
package app.flags;

import java.util.Objects;

public final class ClearTimerTask implements Runnable {

  public final TaskOwner owner;

  public ClearTimerTask(TaskOwner taskOwner) {
    this.owner = Objects.requireNonNull(taskOwner);
  }

  @Override
  public final void run() {
    TaskOwner taskOwner = this.owner;
    taskOwner.pendingClear = null;
  }
}
