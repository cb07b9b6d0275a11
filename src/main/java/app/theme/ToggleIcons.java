/*
 * Holds eight drawable resource ids for a toggle, each in its own int state from
 * SnapshotIntStateKt.mutableIntStateOf. The fields are final, so an id changes by setting the
 * value inside its holder, never by replacing the field.
 */
package app.theme;

import androidx.compose.runtime.SnapshotIntStateKt;

import androidx.compose.runtime.MutableState;

import org.jetbrains.annotations.NotNull;

public final class ToggleIcons {
    /**
     * Declared as MutableState but holding the MutableIntState that mutableIntStateOf returns;
     * reading through the MutableState type boxes the int as an Integer.
     */
    @NotNull
    public final MutableState checkedIconRes;
    @NotNull
    public final MutableState uncheckedIconRes;
    @NotNull
    public final MutableState thumbIconRes;
    @NotNull
    public final MutableState checkedTrackIconRes;
    @NotNull
    public final MutableState uncheckedTrackIconRes;
    @NotNull
    public final MutableState checkedThumbIconRes;
    @NotNull
    public final MutableState uncheckedThumbIconRes;
    @NotNull
    public final MutableState disabledIconRes;

    /**
     * Four fields always take fixed drawables, whatever the arguments are.
     */
    public ToggleIcons(
            int checkedIconRes,
            int thumbIconRes,
            int uncheckedTrackIconRes,
            int disabledIconRes
    ) {
        // uncheckedIconRes, checkedTrackIconRes, checkedThumbIconRes and uncheckedThumbIconRes
        // take R.drawable ids; none of the four parameters reaches them.
        this.uncheckedIconRes = SnapshotIntStateKt.mutableIntStateOf(R.drawable.checked_dark);
        this.checkedIconRes = SnapshotIntStateKt.mutableIntStateOf(checkedIconRes);
        this.thumbIconRes = SnapshotIntStateKt.mutableIntStateOf(thumbIconRes);
        this.checkedTrackIconRes = SnapshotIntStateKt.mutableIntStateOf(R.drawable.ic_toggle_switch_on);
        // The assignments run in a different order from the parameters, but each one reads only
        // its own argument or a fixed id, so reordering these lines changes nothing.
        this.uncheckedTrackIconRes = SnapshotIntStateKt.mutableIntStateOf(uncheckedTrackIconRes);
        this.checkedThumbIconRes = SnapshotIntStateKt.mutableIntStateOf(R.drawable.toggle_on);
        this.uncheckedThumbIconRes = SnapshotIntStateKt.mutableIntStateOf(R.drawable.toggle_off);
        this.disabledIconRes = SnapshotIntStateKt.mutableIntStateOf(disabledIconRes);
    }
}
