/*
 * Holds the arguments of one ArrowButtonKt.ArrowButton call so it can be replayed later with a
 * supplied Composer through the Function2 interface. invoke ignores its Integer argument and
 * passes the stored values in field order. The changed flags get bit 0 set and are converted with
 * ChangedFlags.updateChangedFlags, and the default flags go through as stored.
 */
package app.menu;

import graphics.ContentAlignment;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import theme.ButtonColors;

import app.runtime.ChangedFlags;

public final class PaymentBlockInvoker
    implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final ComposableLambdaImpl content;
    /**
     * enabled and selected are both boolean, so exchanging them still compiles; the constructor
     * and the ArrowButton call must keep them in the same positions.
     */
    public final boolean enabled;
    public final ContentAlignment textStyle;
    public final ButtonColors shape;
    public final boolean selected;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public PaymentBlockInvoker(androidx.compose.ui.Modifier modifier, ComposableLambdaImpl content, boolean enabled, ContentAlignment textStyle, ButtonColors shape, boolean selected, Function0<Unit> onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.shape = shape;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
        ((Integer)intValue).intValue();
        // For example, stored flags 0 become 1 before conversion, while flags that already have
        // bit 0 set are unchanged by the OR.
        int flags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        ArrowButtonKt.ArrowButton(
                this.modifier,
                this.content,
                this.enabled,
                this.textStyle,
                this.shape,
                this.selected,
                this.onClick,
                composer1,
                flags,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
