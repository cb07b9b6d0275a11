/*
 * Component that reports itself as not enabled and lazily builds one P3_2 bound to the main
 * Looper. ensureHandler calls onStart on every call, before the null check, and creates the
 * handler only the first time; each of the three callback objects receives this helper at
 * construction.
 */
package app.flags;

import android.os.Looper;

public final class MainThreadHelper extends ComponentBase {

  public com.google.android.gms.internal.measurement.P3_2 handler;
  public boolean enabled = true;
  public final CreatedCallbacks createdCallbacks = new CreatedCallbacks(this);
  public final StartedCallbacks startedCallbacks = new StartedCallbacks(this);
  public final ResumedCallbacks resumedCallbacks = new ResumedCallbacks(this);

  public MainThreadHelper(AppMeasurement appMeasurement) {
    super(appMeasurement);
  }

  @Override
  public final boolean isEnabled() {
    return false;
  }

  public final void ensureHandler() {
    this.onStart();
    if (this.handler == null) {
      this.handler = new com.google.android.gms.internal.measurement.P3_2(Looper.getMainLooper());
    }
  }
}
