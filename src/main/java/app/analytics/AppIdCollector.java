/*
 * Runnable whose kind field picks one of three jobs when run. Kind 0 collects the distinct app IDs
 * from the pairs returned by com.facebook.appevents.c_2.c.getPairs() and calls
 * FetchedAppSettingsManager.k(id, true) once for each ID. Kind 1 calls
 * EglBase14Impl.EglConnection.b(). Every other kind calls
 * CameraVideoSource$cameraEventsHandler$1.a().
 */
package app.analytics;

import app.crash.CrashShieldTracker;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.internal.FetchedAppSettingsManager;
import com.meldarex.webrtc.lib.EglBase14Impl;
import com.melbevex.android.sdk.calls.video.CameraVideoSource$cameraEventsHandler$1;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class AppIdCollector implements Runnable {
    /**
     * Fixed at construction. Values 0 and 1 select their own branch, and any other value takes the
     * default branch.
     */
    public final int kind;

    public AppIdCollector(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HashSet hashSet = new HashSet();
                String tag = com.facebook.appevents.c_2.a;
                // Starts empty, so the loops below do nothing if c_2 is already reported to
                // CrashShieldTracker or if getPairs throws.
                Set<AccessTokenAppIdPair> pairs = new HashSet<>();
                if (!CrashShieldTracker.isReported(com.facebook.appevents.c_2.class)) {
                    try {
                        pairs = com.facebook.appevents.c_2.c.getPairs();
                    } catch (Throwable th) {
                        CrashShieldTracker.recordCrash(com.facebook.appevents.c_2.class, th);
                    }
                }
                Iterator<AccessTokenAppIdPair> it = pairs.iterator();
                // Copies each pair's a field into a set, so pairs that share a value cause only
                // one settings call. For example, pairs with values X, X and Y give two calls.
                while (it.hasNext()) {
                    hashSet.add(it.next().a);
                }
                Iterator it2 = hashSet.iterator();
                while (it2.hasNext()) {
                    FetchedAppSettingsManager.k((String) it2.next(), true);
                }
                return;
            case 1:
                EglBase14Impl.EglConnection.b();
                return;
            default:
                CameraVideoSource$cameraEventsHandler$1.a();
                return;
        }
    }
}
