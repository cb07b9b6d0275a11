/*
 * Timer callback. It first clears c_2.e. Then, unless the flush behaviour is EXPLICIT_ONLY, it
 * requests a flush with reason TIMER. Any Throwable is recorded against c_2 with
 * CrashShieldTracker.
 */
package app.analytics;

import app.crash.CrashShieldTracker;

import com.facebook.appevents.AppEventsLogger$FlushBehavior;
import com.facebook.appevents.FlushReason;

public final class FlushTimerTask implements Runnable {
    @Override
    public final void run() {
        if (!CrashShieldTracker.isReported(com.facebook.appevents.c_2.class)) {
            try {
                // Cleared before the behaviour check, so it ends up null even when no flush
                // follows.
                com.facebook.appevents.c_2.e = null;
                String loggerValue = com.facebook.appevents.e_2.c;
                // flush on the timer unless only explicit flushes are allowed
                if (com.facebook.appevents.e_2.a_2.c() != AppEventsLogger$FlushBehavior.EXPLICIT_ONLY) {
                    com.facebook.appevents.c_2.d(FlushReason.TIMER);
                }
            } catch (Throwable th) {
                CrashShieldTracker.recordCrash(com.facebook.appevents.c_2.class, th);
            }
        }
    }
}
