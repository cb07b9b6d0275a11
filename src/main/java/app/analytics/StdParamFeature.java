/*
 * Callback that runs only when its feature is enabled and StdParamRules is not yet enabled. It
 * loads a configuration from the fetched app settings into StdParamRules, then enables
 * StdParamRules if schemaRules or valueRules has entries. Each stage records failures with
 * CrashShieldTracker. appendIntWithChar is a standalone helper.
 */
package app.analytics;

import app.crash.CrashShieldTracker;
import app.eventfilters.StdParamRules;
import app.events.ListenerSet;
import app.playback.PlaybackListener;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

public final class StdParamFeature implements FeatureManager.Callback, ListenerSet.Event {
    // Appends the number and the character and returns the builder's text.
    public static String appendIntWithChar(StringBuilder builder, int i, char c) {
        builder.append(i);
        builder.append(c);
        return builder.toString();
    }

    @Override
    public final void onCompleted(boolean enabled) {
        if (enabled) {
            StdParamRules instance = StdParamRules.INSTANCE;
            if (CrashShieldTracker.isReported(StdParamRules.class)) {
                return;
            }
            try {
                // Once enabled, the configuration is never loaded again by this callback.
                if (StdParamRules.enabled) {
                    return;
                }
                StdParamRules instance2 = StdParamRules.INSTANCE;
                instance2.getClass();
                if (!CrashShieldTracker.isReported(instance2)) {
                    try {
                        FetchedAppSettings appSettings = FetchedAppSettingsManager.k(FacebookSdk.b(), false);
                        if (appSettings != null) {
                            // If the settings are null, loading is skipped and any rules already
                            // present are kept.
                            instance2.loadConfig(appSettings.s);
                        }
                    } catch (Throwable th) {
                        CrashShieldTracker.recordCrash(instance2, th);
                    }
                }
                // Recomputed even when loading failed or was skipped. For example, empty
                // schemaRules with two valueRules gives true, and both empty gives false.
                StdParamRules.enabled = !StdParamRules.schemaRules.isEmpty() || !StdParamRules.valueRules.isEmpty();
            } catch (Throwable th2) {
                CrashShieldTracker.recordCrash(StdParamRules.class, th2);
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
