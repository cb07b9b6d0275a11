/*
 * Keeps each switch color, plus an enabled flag, in its own MutableState field, built from the raw
 * long colors that SwitchDefaults.colors passes in. The constructor wraps every long in a
 * ColorValue and passes it to n_2.f. The getters reverse that: they cast the field to
 * SnapshotState, call getValue and unwrap ColorValue.value. Five colors and the flag have getters;
 * the other holders are reachable only through the public fields.
 */
package app.theme;

import graphics.ColorValue;

import androidx.compose.runtime.n_2;

import androidx.compose.runtime.MutableState;
import state.SnapshotState;

import org.jetbrains.annotations.NotNull;

// -------------------- Colors --------------------
public final class SwitchColors {
    /**
     * The fields are final, so a holder can never be swapped; changing a color means setting the
     * value inside its holder.
     */
    @NotNull
    public final MutableState containerColor;
    @NotNull
    public final MutableState contentColor;
    @NotNull
    public final MutableState borderColor;
    @NotNull
    public final MutableState trackColor;
    @NotNull
    public final MutableState disabledContainerColor;
    @NotNull
    public final MutableState disabledContentColor;
    @NotNull
    public final MutableState disabledBorderColor;
    @NotNull
    public final MutableState checkedTrackColor;
    @NotNull
    public final MutableState checkedThumbColor;
    @NotNull
    public final MutableState uncheckedTrackColor;
    @NotNull
    public final MutableState uncheckedThumbColor;
    @NotNull
    public final MutableState checkedIconColor;
    @NotNull
    public final MutableState uncheckedBorderColor;
    @NotNull
    public final MutableState uncheckedIconColor;
    @NotNull
    public final MutableState disabledCheckedThumbColor;
    @NotNull
    public final MutableState disabledUncheckedThumbColor;
    @NotNull
    public final MutableState disabledCheckedIconColor;
    @NotNull
    public final MutableState disabledCheckedTrackColor;
    @NotNull
    public final MutableState disabledUncheckedTrackColor;
    /**
     * Unlike the color fields, this holder gets the boolean directly with no ColorValue wrapper,
     * and getEnabled reads it back as a Boolean.
     */
    @NotNull
    public final MutableState enabled;

    /**
     * All nineteen color parameters are longs in an order unlike the field order, so a call that
     * swaps two of them still compiles; callers must match this exact sequence.
     */
    public SwitchColors(boolean enabled, long containerColor, long contentColor,
                        long disabledContainerColor, long disabledContentColor, long borderColor,
                        long checkedTrackColor, long checkedThumbColor, long checkedIconColor,
                        long uncheckedTrackColor, long uncheckedThumbColor, long uncheckedBorderColor,
                        long uncheckedIconColor, long disabledCheckedThumbColor, long disabledUncheckedThumbColor,
                        long disabledCheckedIconColor, long trackColor, long disabledCheckedTrackColor,
                        long disabledUncheckedTrackColor, long disabledBorderColor) {
        // The getters expect a ColorValue box back; storing a bare long here would make them fail
        // on read.
        this.containerColor = n_2.f(new ColorValue(containerColor));
        this.contentColor = n_2.f(new ColorValue(contentColor));
        this.disabledContainerColor = n_2.f(new ColorValue(disabledContainerColor));
        this.disabledContentColor = n_2.f(new ColorValue(disabledContentColor));
        this.borderColor = n_2.f(new ColorValue(borderColor));
        this.checkedTrackColor = n_2.f(new ColorValue(checkedTrackColor));
        this.checkedThumbColor = n_2.f(new ColorValue(checkedThumbColor));
        this.checkedIconColor = n_2.f(new ColorValue(checkedIconColor));
        this.uncheckedTrackColor = n_2.f(new ColorValue(uncheckedTrackColor));
        this.uncheckedThumbColor = n_2.f(new ColorValue(uncheckedThumbColor));
        this.uncheckedBorderColor = n_2.f(new ColorValue(uncheckedBorderColor));
        this.uncheckedIconColor = n_2.f(new ColorValue(uncheckedIconColor));
        this.disabledCheckedThumbColor = n_2.f(new ColorValue(disabledCheckedThumbColor));
        this.disabledUncheckedThumbColor = n_2.f(new ColorValue(disabledUncheckedThumbColor));
        this.disabledCheckedIconColor = n_2.f(new ColorValue(disabledCheckedIconColor));
        this.trackColor = n_2.f(new ColorValue(trackColor));
        this.disabledCheckedTrackColor = n_2.f(new ColorValue(disabledCheckedTrackColor));
        this.disabledUncheckedTrackColor = n_2.f(new ColorValue(disabledUncheckedTrackColor));
        this.disabledBorderColor = n_2.f(new ColorValue(disabledBorderColor));
        this.enabled = n_2.f(enabled);
    }

    /**
     * These casts throw ClassCastException if the held value is not a ColorValue or the field's
     * holder is not a SnapshotState.
     */
    public final long getBorderColorImpl() {
        return ((ColorValue) ((SnapshotState) borderColor).getValue()).value;
    }

    public final long getTrackColorImpl() {
        return ((ColorValue) ((SnapshotState) trackColor).getValue()).value;
    }

    public final long getContainerColorImpl() {
        return ((ColorValue) ((SnapshotState) containerColor).getValue()).value;
    }

    public final long getContentColorImpl() {
        return ((ColorValue) ((SnapshotState) contentColor).getValue()).value;
    }

    public final long getDisabledContentColorImpl() {
        return ((ColorValue) ((SnapshotState) disabledContentColor).getValue()).value;
    }

    /**
     * Unboxes the held Boolean; SwitchDefaults.colors always builds instances with this flag set
     * to false.
     */
    public final boolean getEnabled() {
        return ((Boolean) ((SnapshotState) enabled).getValue()).booleanValue();
    }
}
