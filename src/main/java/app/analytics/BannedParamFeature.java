/*
 * Callback that runs only when its feature is reported enabled. It loads a set of banned names
 * from the fetched app settings into BannedParams, and turns BannedParams.enabled on only if that
 * set is non-empty. Each stage is guarded by CrashShieldTracker: a class or instance already
 * reported is skipped, and any Throwable is recorded against it rather than propagated. The same
 * class also acts as a ListenerSet.Event, and appendWithChar is a standalone string helper.
 */
package app.analytics;

import app.crash.CrashShieldTracker;
import app.eventfilters.BannedParams;
import app.events.ListenerSet;
import app.playback.PlaybackListener;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.HashSet;

import org.json.JSONArray;

public final class BannedParamFeature implements FeatureManager.Callback, ListenerSet.Event {
    // Appends the value and the character and returns the builder's text.
    public static String appendWithChar(StringBuilder builder, Object value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    @Override
    public final void onCompleted(boolean enabled) {
        // A false argument leaves BannedParams untouched.
        if (enabled) {
            BannedParams instance = BannedParams.INSTANCE;
            if (CrashShieldTracker.isReported(BannedParams.class)) {
                return;
            }
            try {
                // Once BannedParams is enabled, later callbacks return here, so the banned set is
                // loaded at most once per successful enable.
                if (BannedParams.enabled) {
                    return;
                }
                BannedParams instance2 = BannedParams.INSTANCE;
                instance2.getClass();
                if (!CrashShieldTracker.isReported(instance2)) {
                    try {
                        FetchedAppSettings appSettings = FetchedAppSettingsManager.k(FacebookSdk.b(), false);
                        // If k returns null settings, BannedParams.bannedNames is not reassigned
                        // and keeps its earlier value.
                        if (appSettings != null) {
                            JSONArray jSONArray = appSettings.t;
                            HashSet bannedNames = null;
                            if (!CrashShieldTracker.isReported(instance2)) {
                                try {
                                    HashSet<String> parsed;
                                    try {
                                        // A null parse result falls back to an empty set, and so
                                        // does any Exception thrown while parsing. Either way the
                                        // feature ends up disabled instead of failing.
                                        parsed = com.facebook.internal.d_2.e(jSONArray);
                                        if (parsed == null) {
                                            parsed = new HashSet<>();
                                        }
                                    } catch (Exception unused) {
                                        parsed = new HashSet<>();
                                    }
                                    bannedNames = parsed;
                                } catch (Throwable th) {
                                    CrashShieldTracker.recordCrash(instance2, th);
                                }
                            }
                            BannedParams.bannedNames = bannedNames;
                        }
                    } catch (Throwable th2) {
                        CrashShieldTracker.recordCrash(instance2, th2);
                    }
                }
                // true ^ isEmpty() is a negation. For example, three banned names make enabled
                // true, and zero names make it false.
                BannedParams.enabled = true ^ BannedParams.bannedNames.isEmpty();
            } catch (Throwable th3) {
                CrashShieldTracker.recordCrash(BannedParams.class, th3);
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
