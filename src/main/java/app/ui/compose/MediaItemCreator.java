/*
 * Collects unrelated helpers behind three interfaces: two static helpers, a function over
 * UiModeManager, a factory for empty lists, and a Bundle reader that rebuilds an exoplayer2
 * Bundleable. One static helper sets a node's key hash for renderLabeledField. The class has no
 * fields, so nothing is kept between calls.
 */
package app.ui.compose;

import android.app.UiModeManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import factory.ObjectFactory;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.f8_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ComposerSetters;
import androidx.compose.runtime.Composer;

public final class MediaItemCreator implements FunctionWithThrowable, ObjectFactory, Bundleable.Creator {

    /**
     * The hash is set on composer before reuseAction is applied to reuseComposer.
     * renderLabeledField passes the same composer for both.
     */
    public static void setCompositeHash(int hash, Composer composer, Function2 setter, Composer reuseComposer, Function1 reuseAction) {
        ComposerSetters.set(composer, hash, setter);
        ComposerSetters.apply(reuseComposer, reuseAction);
    }

    /**
     * For example, prefix "w=", value 5 and suffix "px" append w=5px.
     */
    public static void appendLong(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    @Override
    public Object apply(Object uiModeManager) {
        return f8_2.a((UiModeManager) uiModeManager);
    }

    @Override
    public Object create() {
        // Each call returns a new empty list.
        return new ArrayList<>();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        Uri uri = (Uri) bundle.getParcelable(com.google.android.exoplayer2.p_2.i_2.h);
        // getClass on a null Uri throws NullPointerException, so the Uri is required while the
        // other six values may be absent.
        uri.getClass();
        String firstString = bundle.getString(com.google.android.exoplayer2.p_2.i_2.i);
        String secondString = bundle.getString(com.google.android.exoplayer2.p_2.i_2.j);
        // A missing int reads as 0 and a missing string as null.
        int firstInt = bundle.getInt(com.google.android.exoplayer2.p_2.i_2.k, 0);
        int secondInt = bundle.getInt(com.google.android.exoplayer2.p_2.i_2.l, 0);
        String thirdString = bundle.getString(com.google.android.exoplayer2.p_2.i_2.m);
        String fourthString = bundle.getString(com.google.android.exoplayer2.p_2.i_2.n);
        // All seven values are copied into the builder before the result is constructed from it.
        com.google.android.exoplayer2.p_2.i_2.a_2 builder = new com.google.android.exoplayer2.p_2.i_2.a_2();
        builder.a = uri;
        builder.b = firstString;
        builder.c = secondString;
        builder.d = firstInt;
        builder.e = secondInt;
        builder.f = thirdString;
        builder.g = fourthString;
        return new com.google.android.exoplayer2.p_2.i_2(builder);
    }
}
