/*
 * Keeps the titles, image and icon ids, button values, payload, action callback and modifier of a
 * message dialog so they can be composed later from a Composer. Nothing is computed at
 * construction.
 */
package app.ui.common;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.core.ui.widgets.DialogComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Function of a Composer and an int that calls MessageDialog with the captured arguments, in the
 * same order as the fields.
 */
public final class BottomBarSectionContent implements Function2 {
    public final CharSequence titleText;
    public final CharSequence subtitle;
    /**
     * Boxed Integer, so null can be held and handed on unchanged, like centerButton and iconRes.
     */
    public final Integer imageRes;
    public final String title;
    public final Integer centerButton;
    public final String endButton;
    public final String payload;
    public final Integer iconRes;
    /**
     * Handed straight to MessageDialog; this class never calls it itself.
     */
    public final Function1 onAction;
    public final Modifier modifier;

    public BottomBarSectionContent(CharSequence titleText, CharSequence subtitle, Integer imageRes, String title, Integer centerButton, String endButton, String payload, Integer iconRes, Function1 onAction, Modifier modifier, int flags) {
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.imageRes = imageRes;
        this.title = title;
        this.centerButton = centerButton;
        this.endButton = endButton;
        this.payload = payload;
        this.iconRes = iconRes;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument must be a non-null Integer for the unboxing to succeed, but its
        // value is not used for the flags. Every call passes updateChangedFlags(1) instead.
        int changed = ChangedFlags.updateChangedFlags(1);
        // After the ten fields come the composer, the computed flags and a fixed trailing 0.
        DialogComponentsKt.MessageDialog(this.titleText, this.subtitle, this.imageRes, this.title, this.centerButton, this.endButton, this.payload, this.iconRes, this.onAction, this.modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
