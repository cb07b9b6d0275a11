/*
 * Handles a failed trigger registration by passing the event to add on the result of E(), then
 * either scheduling a retry with a doubling delay or, once the delay exceeds the flag limit,
 * resetting it and only logging.
 */
package app.flags;

import com.google.android.gms.measurement.internal.zzoh;

public final class TriggerRegistrationRetry {

  public final com.google.android.gms.measurement.internal.b_2 appMeasurement;
  public final zzoh event;

  public TriggerRegistrationRetry(com.google.android.gms.measurement.internal.b_2 appMeasurement, zzoh event) {
    this.event = event;
    this.appMeasurement = appMeasurement;
  }

  public final void onRegistrationFailed(Throwable th) {
    com.google.android.gms.measurement.internal.b_2 manager = this.appMeasurement;
    manager.g();
    AppMeasurement app = manager.a;
    manager.i = false;
    manager.E().add(this.event);
    int limit = (int) FlagRegistry.triggerRetryLimit.resolve(null);
    // Example with a limit of 8: j of 4 schedules a retry after 4000 ms and becomes 8; j of 8
    // schedules 8000 ms and becomes 16; the next failure finds 16 above 8, sets j to 1 and
    // schedules nothing.
    if (manager.j > limit) {
      manager.j = 1;
      Logger2 logger = app.logger;
      AppMeasurement.checkInitialized(logger);
      logger.warnLog.logWithTwoArgs(Logger2.sanitize(app.getMeasurementConfig().getAppId()), "registerTriggerAsync failed. May try later. App ID, throwable", Logger2.sanitize(th.toString()));
      return;
    }
    Logger2 logger = app.logger;
    AppMeasurement.checkInitialized(logger);
    logger.warnLog.logWithThreeArgs(Logger2.sanitize(app.getMeasurementConfig().getAppId()), "registerTriggerAsync failed. App ID, delay in seconds, throwable", Logger2.sanitize(String.valueOf(manager.j)), Logger2.sanitize(th.toString()));
    int delay = manager.j;
    // The ClearTaskRunnable is created once and reused for later retries.
    if (manager.k == null) {
      manager.k = new ClearTaskRunnable(manager, app);
    }
    // The delay in seconds is widened to long before multiplying by 1000, so the millisecond
    // product is computed in long arithmetic.
    manager.k.schedule(((long) delay) * 1000L);
    int delay2 = manager.j;
    manager.j = delay2 + delay2;
  }
}
