/*
 * Throttles clicks. The current action runs only if at least intervalMs milliseconds have passed
 * since the last accepted run, measured with the monotonic elapsed-realtime clock. Both the
 * interval and the action are read from State on each call, so updates take effect at once.
 */
package app.ui.compose5;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class ThrottledAction implements Function0<Unit> {
    public final LastInvokeTime lastInvokeTime;
    public final State intervalMs;
    public final State action;

    public ThrottledAction(LastInvokeTime lastInvokeTime, State intervalMs, State action) {
        this.lastInvokeTime = lastInvokeTime;
        this.intervalMs = intervalMs;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        long now = SystemClock.elapsedRealtime();
        LastInvokeTime last = lastInvokeTime;
        // With a 500 ms interval and a last run at 10000, a call at 10300 is dropped and a call at
        // 10500 runs.
        if (now - last.time >= ((Number) intervalMs.getValue()).longValue()) {
            // The time is saved before the action runs, so a re-entrant call from inside the
            // action is throttled.
            last.time = now;
            ((Function0) action.getValue()).invoke();
        }
        return Unit.INSTANCE;
    }
}
