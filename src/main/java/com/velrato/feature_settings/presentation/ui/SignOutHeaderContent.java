/*
 * Draws the sign-out row of the settings header: a text label from the setting_sign_out string, in
 * the error color, made clickable so that a tap runs the supplied onSignOut callback. The passed
 * style is copied with the new color for drawing, while the modifier chain tags the row with
 * HeaderSlot.SignOut, adds click handling and padding, and ends with a width rule built from the
 * text and the original style.
 */
package com.velrato.feature_settings.presentation.ui;

import androidx.compose.ui.d_2;

import borders.ButtonBorder;

import cards.CardRemoveState;

import app.callbacks2.Clickable;

import com.velrato.feature_settings.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.compose3.PaddingModifiers;

import resources.ColorResources;
import resources.StringResources;

import semantics.SemanticsBlock;

import styles.TextStyle;

import text.TextComposables;

import app.ui.compose5.TextUtils2;

public final class SignOutHeaderContent implements Function2 {
    public final Function0 $onSignOut;
    public final TextStyle $textStyle;

    public SignOutHeaderContent(TextStyle textStyle, Function0 function0) {
        this.$textStyle = textStyle;
        this.$onSignOut = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) obj;
        int i = (Integer) obj2;
        // Skips the content when the composer reports nothing to execute.
        if (composer.t(i & 1, (i & 3) != 2)) {
            String str = StringResources.stringResource(R.string.setting_sign_out, composer);
            long color = ColorResources.colorResource(R.color.error, composer);
            TextStyle textStyle = this.$textStyle;
            // The copy is used only for drawing the label; the unchanged textStyle is still what
            // the width modifier below measures with.
            TextStyle merge = TextStyle.copy(textStyle, color, 0L, null, null, null, 0L, null, 0, 0, 0L, null, null, 0, 16777214);
            // Modifiers nest from the inside out: the slot tag first, then click handling that
            // calls onSignOut, then padding by SpacingAfterSignOut, and last the width modifier,
            // which measures str with the original style rather than the colored copy.
            TextComposables.text(str, TextUtils2.textWidthModifier(0, composer, PaddingModifiers.paddingAll(Clickable.clickable(CardRemoveState.remove(d_2.a_2.a, HeaderSlot.SignOut), null, ButtonBorder.create(7, 0L, false), false, null, new SemanticsBlock(0), this.$onSignOut, 12), SettingsScreenKt.SpacingAfterSignOut), str, textStyle), merge, 0, false, 0, 0, null, null, composer, 0, 1016);
        } else {
            composer.O();
        }
        return Unit.a;
    }
}
