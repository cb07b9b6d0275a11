/*
 * Runnable whose constructor fixes one of two jobs through mode. Mode 0 hands an event to the
 * service's EventStore as a StoreTask, and mode 1 sends a log record with level, throwable,
 * message and arguments through the measurement logging classes. The four value fields are reused
 * with different meanings per mode, so run casts each one back to the type its constructor stored.
 */
package app.flags;

import com.google.android.gms.internal.measurement.K7_2;
import com.google.android.gms.internal.measurement.Kc_2;
import com.google.android.gms.internal.measurement.tc_2;
import com.google.android.gms.internal.measurement.uc_2;
import com.google.android.gms.internal.measurement.wc_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzr;

import java.io.Serializable;
import java.util.logging.Level;

public final class DispatchTask implements Runnable {

  public final String tag;
  /**
   * Mode 0 keeps the AppMeasurementDynamiteService here, mode 1 the Object[] of message arguments.
   */
  public final Object target;
  public final int mode;
  public final Object payload;
  /**
   * Holds the Throwable in mode 1 but the origin event name String in mode 0; Serializable is a
   * common supertype of both.
   */
  public final Serializable throwable;

  public DispatchTask(Level level, Throwable thrown, String message, Object[] args) {
    this.mode = 1;
    this.payload = level;
    this.throwable = thrown;
    this.tag = message;
    this.target = args;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        EventStore eventStore = ((AppMeasurementDynamiteService) this.target).a.getEventStore();
        com.google.android.gms.internal.measurement.W3_2 request = (com.google.android.gms.internal.measurement.W3_2) this.payload;
        String spec = (String) this.throwable;
        eventStore.lock();
        eventStore.unlock();
        zzr session = eventStore.getSession(false);
        // The StoreTask receives the package name, the origin event name, the session read with
        // argument false, and the event.
        eventStore.execute(new StoreTask(eventStore, this.tag, spec, session, request));
        return;
      // Only the constructors set mode, to 0 or 1, so this branch serves the logging constructor.
      default:
        wc_2 emitter = K7_2.a;
        Level level = (Level) this.payload;
        com.google.android.gms.internal.measurement.h_2 logger = emitter.a;
        boolean shouldLog = logger.a(level);
        String tagName = logger.a;
        com.google.android.gms.internal.measurement.d_2.a.c().a(tagName, level, shouldLog);
        Throwable throwable = (Throwable) this.throwable;
        // When shouldLog is false the shared wc_2.b is used instead of a new uc_2 for this level;
        // either way the throwable is attached before the message and arguments are passed to b.
        Kc_2 builder = (tc_2) ((tc_2) (!shouldLog ? wc_2.b : new uc_2(emitter, level)).a(throwable)).zzn();
        String str = this.tag;
        Object[] objects = (Object[]) this.target;
        builder.b(str, objects);
        return;
    }
  }

  public DispatchTask(AppMeasurementDynamiteService appMeasurementDynamiteService, com.google.android.gms.internal.measurement.W3_2 eventInternalParcelable, String packageName, String originEventName) {
    this.mode = 0;
    this.payload = eventInternalParcelable;
    this.tag = packageName;
    this.throwable = originEventName;
    this.target = appMeasurementDynamiteService;
  }
}
