/*
 * Groups unrelated static helpers with three interface callbacks: a Firebase component factory, a
 * creator of ExoPlayer StreamKey objects from a Bundle, and a listener event.
 */
package app.bonus.progress;

import analytics.PlaybackListener;

import android.os.Bundle;

import androidx.compose.runtime.Composer;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

import kotlin.NoWhenBranchMatchedException;

import listeners.ListenerSet;

public final class MiscHelpers implements ComponentFactory, Bundleable.Creator, ListenerSet.Event {

    public static int sizeOfFields(int i, int i2, int i3, int i4) {
        return CodedOutputStream.m(i) + i2 + i3 + i4;
    }

    /**
     * Appends the three strings to sb and returns all of sb's contents, so any text already in sb
     * is part of the result.
     */
    public static String joinStrings(String str, String str2, String str3, StringBuilder sb) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * Opens and immediately closes a replace group keyed by i, so the Composer's groups stay
     * balanced. It then returns the exception without throwing it; the caller must throw it.
     */
    public static NoWhenBranchMatchedException failNoWhenBranch(int i, Composer composer) {
        composer.startReplaceGroup(i);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    public static void appendFields(int i, String str, String str2, String str3, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    @Override
    public Object create(ComponentContainer container) {
        return FirebaseSessionsRegistrar.a(container);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Missing keys read as 0, so an empty Bundle yields a StreamKey built from three zeros.
        return new StreamKey(bundle.getInt(StreamKey.d, 0), bundle.getInt(StreamKey.e, 0), bundle.getInt(StreamKey.f, 0));
    }

    /**
     * Only casts the listener. A listener that is not a PlaybackListener throws a
     * ClassCastException, and a null listener throws a NullPointerException.
     */
    @Override
    public void invoke(Object listener) {
        ((PlaybackListener) listener).getClass();
    }
}
