package app.theme;

import androidx.compose.runtime.SnapshotIntStateKt;

import androidx.compose.runtime.MutableState;

import org.jetbrains.annotations.NotNull;

public final class ToggleIcons {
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
     * Parameters go into fields with other names: iconRes goes to checkedIconRes, checkedIconRes
     * to thumbIconRes, and uncheckedIconRes to uncheckedTrackIconRes. Four fields always take
     * fixed drawables, whatever the arguments are.
     */
    public ToggleIcons(
            int iconRes,
            int checkedIconRes,
            int uncheckedIconRes,
            int disabledIconRes
    ) {
        this.uncheckedIconRes = SnapshotIntStateKt.mutableIntStateOf(R.drawable.checked_dark);
        this.checkedIconRes = SnapshotIntStateKt.mutableIntStateOf(iconRes);
        this.thumbIconRes = SnapshotIntStateKt.mutableIntStateOf(checkedIconRes);
        this.checkedTrackIconRes = SnapshotIntStateKt.mutableIntStateOf(R.drawable.ic_toggle_switch_on);
        this.uncheckedTrackIconRes = SnapshotIntStateKt.mutableIntStateOf(uncheckedIconRes);
        this.checkedThumbIconRes = SnapshotIntStateKt.mutableIntStateOf(R.drawable.toggle_on);
        this.uncheckedThumbIconRes = SnapshotIntStateKt.mutableIntStateOf(R.drawable.toggle_off);
        this.disabledIconRes = SnapshotIntStateKt.mutableIntStateOf(disabledIconRes);
    }
}
