/*
 * Callback that runs only when its feature is enabled. It copies the rule data from the fetched
 * app settings into MacaRules, and enables MacaRules whenever the stored rules are non-null;
 * failures are recorded with CrashShieldTracker. The same class also acts as a horizontal
 * alignment that maps a width to an offset, and as a listener event whose kind decides what
 * happens to the target. invokeAndEnd and appendParts are standalone helpers.
 */
package app.analytics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.unit.LayoutDirection;

import app.crash.CrashShieldTracker;
import app.eventfilters.MacaRules;
import app.events.ListenerSet;
import app.playback.PlaybackListener;
import app.ui.compose3.Arrangement;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

public final class MacaRuleFeature implements FeatureManager.Callback, Arrangement.HorizontalAlignment, ListenerSet.Event {
    public final int kind;

    public MacaRuleFeature(int i) {
        this.kind = i;
    }

    /**
     * Ignores both arguments and sets kind 5, which invoke treats like any other kind that isn't
     * 4.
     */
    public MacaRuleFeature(PlaybackListener.EventTime eventTime, int i) {
        this.kind = 5;
    }

    /**
     * Runs the content with i as its second argument, and only afterwards ends the composer's
     * current node.
     */
    public static void invokeAndEnd(int i, Composer composer, ComposableLambdaImpl impl) {
        impl.invoke(composer, Integer.valueOf(i));
        composer.endNode();
    }

    /**
     * Writes prefix, middle, i and suffix in that order. For example, (7, "a", "b", "c") appends
     * "ab7c".
     */
    public static void appendParts(int i, String prefix, String middle, String suffix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(middle);
        builder.append(i);
        builder.append(suffix);
    }

    /**
     * Computes round((1 + offset) * i / 2), where offset is -1 for Ltr and 1 otherwise, because
     * -1.0f * -1 equals 1. For example, i = 100 gives 0 for left-to-right and 100 for
     * right-to-left.
     */
    @Override
    public final int align(int i, LayoutDirection layoutDirection) {
        // start-aligned bias, mirrored for right-to-left layouts
        return BlocklistFeature.scaleRound(1, layoutDirection != LayoutDirection.Ltr ? -1.0f * -1 : -1.0f, i / 2.0f);
    }

    @Override
    public final void onCompleted(boolean enabled) {
        if (enabled) {
            MacaRules instance = MacaRules.INSTANCE;
            if (CrashShieldTracker.isReported(MacaRules.class)) {
                return;
            }
            try {
                MacaRules instance2 = MacaRules.INSTANCE;
                instance2.getClass();
                if (!CrashShieldTracker.isReported(instance2)) {
                    try {
                        FetchedAppSettings appSettings = FetchedAppSettingsManager.k(FacebookSdk.b(), false);
                        if (appSettings != null) {
                            // The settings value is stored as it is, so a null value replaces
                            // earlier rules.
                            MacaRules.rules = appSettings.n;
                        }
                    } catch (Throwable th) {
                        CrashShieldTracker.recordCrash(instance2, th);
                    }
                }
                // enabled is only ever set to true here and is never reset.
                if (MacaRules.rules != null) {
                    MacaRules.enabled = true;
                }
            } catch (Throwable th2) {
                CrashShieldTracker.recordCrash(MacaRules.class, th2);
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            // Kind 4 casts the target to com.google.android.exoplayer2.v_2.c_2 and calls u().
            // FeatureRegistrar's kind 0 and the constructor's kind 5 both take the default branch.
            case 4:
                ((com.google.android.exoplayer2.v_2.c_2) obj).u();
                return;
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }
}
