/*
 * Callback that initializes RedactedEvents when its feature is enabled, and turns RedactedEvents
 * on only if redactedEvents is then non-empty. The same class also acts as a rectangle-overlap
 * predicate and a listener event that only casts its argument. It holds two StringBuilder helpers
 * as well.
 */
package app.analytics;

import app.crash.CrashShieldTracker;
import app.eventfilters.RedactedEvents;
import app.events.ListenerSet;
import app.geometry.RectBounds;
import app.playback.PlaybackListener;
import app.text.RectPredicate;

import com.facebook.internal.FeatureManager;

public final class RedactedEventFeature implements FeatureManager.Callback, RectPredicate, ListenerSet.Event {
    /**
     * For example, (3, "x", sb) appends "x3" and returns all of the builder's text.
     */
    public static String appendWithInt(int i, String s, StringBuilder builder) {
        builder.append(s);
        builder.append(i);
        return builder.toString();
    }

    public static String appendWithChar(StringBuilder builder, String s, char c) {
        builder.append(s);
        builder.append(c);
        return builder.toString();
    }

    @Override
    public final boolean accept(RectBounds rectBounds, RectBounds rectBounds2) {
        // Accepts the pair exactly when the first rectangle overlaps the second.
        return rectBounds.overlaps(rectBounds2);
    }

    @Override
    public final void onCompleted(boolean enabled) {
        if (enabled) {
            RedactedEvents instance = RedactedEvents.INSTANCE;
            if (CrashShieldTracker.isReported(RedactedEvents.class)) {
                return;
            }
            try {
                // initialize() runs before the emptiness check, so the check sees whatever it
                // loaded. An empty set leaves enabled unchanged.
                instance.initialize();
                if (!RedactedEvents.redactedEvents.isEmpty()) {
                    RedactedEvents.enabled = true;
                }
            } catch (Throwable th) {
                CrashShieldTracker.recordCrash(RedactedEvents.class, th);
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
