/*
 * Replays a StatusMessage call with a label, two colour values, a count, a ColorValue and a
 * Dimensions value. It keeps the caller's changedFlags so that the mask passed on is derived from
 * them rather than from the invoke argument.
 */
package app.offer;

import androidx.compose.runtime.Composer;

import app.ui.graphics.ColorValue;
import app.runtime.ChangedFlags;
import app.ui.shapes.Dimensions;

import com.velrato.feature_esim_setup.mobile_data.presentation.ui.ZalviMexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailRenderer implements Function2 {
    public final String label;
    public final long colorA;
    public final long colorB;
    public final int count;
    public final ColorValue textStyle;
    public final Dimensions shape;
    /**
     * Flags of the original call site. For example, 4 becomes 5 before it is handed to
     * updateChangedFlags.
     */
    public final int changedFlags;

    public DetailRenderer(String label, long colorA, long colorB, int count, ColorValue textStyle, Dimensions shape, int changedFlags) {
        this.label = label;
        this.colorA = colorA;
        this.colorB = colorB;
        this.count = count;
        this.textStyle = textStyle;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        int changed = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        // The argument order matches the constructor's, with the composer and the mask appended.
        ZalviMexScreenKt.StatusMessage(this.label, this.colorA, this.colorB, this.count, this.textStyle, this.shape, composer, changed);
        return Unit.INSTANCE;
    }
}
