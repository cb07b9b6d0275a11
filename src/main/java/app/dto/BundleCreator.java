/*
 * Groups unrelated small helpers: a logger that joins two strings, a step that writes two flags
 * with separators into a builder, a Bundleable.Creator that rebuilds request metadata from a
 * Bundle, and an event callback. The methods share no state and may be called in any order.
 */
package app.dto;

import android.net.Uri;
import android.os.Bundle;

import app.credentials.LogUtil;
import app.credentials.StateHolder;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;

import playback.PlaybackListener;

public final class BundleCreator implements Bundleable.Creator, StateHolder.Event {

    public static void logMessage(String str, String str2, String str3) {
        // The logged message is str followed by str2, and str3 goes to LogUtil.log as its first
        // argument.
        LogUtil.log(str3, new StringBuilder(str).append(str2).toString());
    }

    public static void appendFlags(String str, String str2, StringBuilder sb, boolean first, boolean second) {
        // Appends first, str, second, str2 in that order; with true, ", ", false and ")" the
        // builder gains "true, false)".
        sb.append(first);
        sb.append(str);
        sb.append(second);
        sb.append(str2);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        MediaItem.RequestMetadata.Builder builder = new MediaItem.RequestMetadata.Builder();
        // Each builder field is read under a key constant from MediaItem.RequestMetadata, so a
        // bundle lacking a key leaves that field null.
        builder.a = (Uri) bundle.getParcelable(MediaItem.RequestMetadata.d);
        builder.b = bundle.getString(MediaItem.RequestMetadata.e);
        builder.c = bundle.getBundle(MediaItem.RequestMetadata.f);
        return new MediaItem.RequestMetadata(builder);
    }

    /**
     * Does nothing beyond the cast and getClass, which throw if obj is null or not a
     * PlaybackListener.
     */
    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
