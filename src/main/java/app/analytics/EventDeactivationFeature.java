/*
 * Several unrelated roles share one class. It rebuilds a MediaItem.LiveConfiguration from a Bundle
 * and scores codecs by name. When its feature is reported on, it enables and initializes
 * EventDeactivator. It also acts as a listener event that only casts its argument, and it holds
 * two StringBuilder helpers.
 */
package app.analytics;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.crash.CrashShieldTracker;
import app.deactivation.EventDeactivator;
import app.events.ListenerSet;
import app.playback.PlaybackListener;

import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

public final class EventDeactivationFeature implements FeatureManager.Callback, MediaCodecUtil.ScoreProvider, Bundleable.Creator, ListenerSet.Event {
    // Appends the view's label and returns the builder's text.
    public static String appendViewLabel(RecyclerView view, StringBuilder builder) {
        builder.append(view.C());
        return builder.toString();
    }

    /**
     * Writes each flag before its string. For example, ("a", "b", sb, true, false) appends
     * "trueafalseb". The return value is the builder's whole text, including anything appended
     * earlier.
     */
    public static String appendFlagPairs(String first, String second, StringBuilder builder, boolean firstFlag, boolean secondFlag) {
        builder.append(firstFlag);
        builder.append(first);
        builder.append(secondFlag);
        builder.append(second);
        return builder.toString();
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Each key missing from the bundle falls back to a sentinel. The three long values fall
        // back to -9223372036854775807L, which is Long.MIN_VALUE + 1. The two float values fall
        // back to -3.4028235E38f, which is -Float.MAX_VALUE.
        return new MediaItem.LiveConfiguration(bundle.getLong(MediaItem.LiveConfiguration.g, -9223372036854775807L),
                bundle.getLong(MediaItem.LiveConfiguration.h, -9223372036854775807L),
                bundle.getLong(MediaItem.LiveConfiguration.i, -9223372036854775807L),
                bundle.getFloat(MediaItem.LiveConfiguration.j, -3.4028235E38f),
                bundle.getFloat(MediaItem.LiveConfiguration.k, -3.4028235E38f));
    }

    @Override // com.google.android.exoplayer2.mediacodec.MediaCodecUtil.ScoreProvider
    public int getScore(Object obj) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        // Codec names starting with "OMX.google" score 1 and all others score 0. Those codecs
        // therefore rank ahead of the rest when sorted by descending score.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean enabled) {
        if (enabled) {
            EventDeactivator instance = EventDeactivator.INSTANCE;
            if (!CrashShieldTracker.isReported(EventDeactivator.class)) {
                try {
                    // enabled is set before initialize() runs. If initialize throws, enabled stays
                    // true and the Throwable is recorded.
                    EventDeactivator.enabled = true;
                    EventDeactivator.INSTANCE.initialize();
                } catch (Throwable th) {
                    CrashShieldTracker.recordCrash(EventDeactivator.class, th);
                }
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
