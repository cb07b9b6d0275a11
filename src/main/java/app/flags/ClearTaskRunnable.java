/*
 * Task built on ContentTypes whose runTask calls F on the manager it wraps;
 * TriggerRegistrationRetry creates one and schedules it for each retry delay.
 */
package app.flags;

import java.util.Objects;

public final class ClearTaskRunnable extends ContentTypes {

  public final com.google.android.gms.measurement.internal.b_2 owner;

  public ClearTaskRunnable(com.google.android.gms.measurement.internal.b_2 manager, ServiceComponents components) {
    super(components);
    this.owner = Objects.requireNonNull(manager);
  }

  @Override
  public final void runTask() {
    this.owner.F();
  }
}
