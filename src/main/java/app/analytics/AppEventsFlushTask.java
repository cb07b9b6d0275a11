/*
 * Calls the static a() of com.facebook.appevents.a_2 when run.
 */
package app.analytics;

public final class AppEventsFlushTask implements Runnable {
    @Override
    public final void run() {
        com.facebook.appevents.a_2.a.getClass();
        com.facebook.appevents.a_2.a();
    }
}
