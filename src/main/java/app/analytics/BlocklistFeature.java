/*
 * Callback that runs only when its feature is enabled. It copies the blocklist parsed from the
 * fetched app settings into BlocklistEvents, and turns BlocklistEvents on when that list has
 * entries. Failures are recorded with CrashShieldTracker rather than thrown. The class also holds
 * two small helpers; scaleRound is used by MacaRuleFeature.align.
 */
package app.analytics;

import app.crash.CrashShieldTracker;
import app.eventfilters.BlocklistEvents;
import app.events.ListenerSet;
import app.playback.PlaybackListener;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.HashSet;

public final class BlocklistFeature implements FeatureManager.Callback, ListenerSet.Event {
    /**
     * Adds offset to base, multiplies by scale, and rounds half up to an int. For example, base 1,
     * offset 1 and scale 50 give 100, while offset -1 gives 0.
     */
    public static int scaleRound(float base, float offset, float scale) {
        return Math.round((base + offset) * scale);
    }

    public static String concat(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    @Override
    public final void onCompleted(boolean enabled) {
        if (enabled) {
            BlocklistEvents instance = BlocklistEvents.INSTANCE;
            if (CrashShieldTracker.isReported(BlocklistEvents.class)) {
                return;
            }
            try {
                BlocklistEvents instance2 = BlocklistEvents.INSTANCE;
                instance2.getClass();
                if (!CrashShieldTracker.isReported(instance2)) {
                    try {
                        FetchedAppSettings appSettings = FetchedAppSettingsManager.k(FacebookSdk.b(), false);
                        if (appSettings != null) {
                            HashSet<String> parsed = com.facebook.internal.d_2.e(appSettings.p);
                            // A null parse result keeps the previous blocklist instead of clearing
                            // it.
                            if (parsed != null) {
                                BlocklistEvents.blocklist = parsed;
                            }
                        }
                    } catch (Throwable th) {
                        CrashShieldTracker.recordCrash(instance2, th);
                    }
                }
                HashSet set = BlocklistEvents.blocklist;
                // Unlike BannedParams, enabled is only ever set to true here. A null or empty
                // blocklist leaves an earlier true value in place.
                if (set != null && !set.isEmpty()) {
                    BlocklistEvents.enabled = true;
                }
            } catch (Throwable th2) {
                CrashShieldTracker.recordCrash(BlocklistEvents.class, th2);
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
