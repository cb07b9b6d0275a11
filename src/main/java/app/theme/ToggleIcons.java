package app.theme;

import androidx.compose.runtime.n_2;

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
        this.uncheckedIconRes = n_2.f(R.drawable.checked_dark);
        this.checkedIconRes = n_2.f(iconRes);
        this.thumbIconRes = n_2.f(checkedIconRes);
        this.checkedTrackIconRes = n_2.f(R.drawable.ic_toggle_switch_on);
        this.uncheckedTrackIconRes = n_2.f(uncheckedIconRes);
        this.checkedThumbIconRes = n_2.f(R.drawable.toggle_on);
        this.uncheckedThumbIconRes = n_2.f(R.drawable.toggle_off);
        this.disabledIconRes = n_2.f(disabledIconRes);
    }
}
