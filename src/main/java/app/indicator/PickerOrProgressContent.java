/*
 * Two composable bodies share this class. Mode 0 draws a WheelPickerItem through
 * WheelPickerKt.WheelItem, and every other mode renders a UserStatusProgressViewModel through
 * UserStatusProgressContentKt.render, each with the captured modifier.
 */
package app.indicator;

import com.velrato.core.ui.compose.control.WheelPickerKt;
import com.velrato.feature_user_status.presentation.UserStatusProgressViewModel;
import com.velrato.feature_user_status.presentation.ui.UserStatusProgressContentKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by the wheel item (mode 0) and the user status progress content
public final class PickerOrProgressContent implements Function2 {
    public final int mode;
    public final Object target;
    public final Modifier modifier;

    /**
     * The changed argument is dropped, and each branch uses its own fixed mask. The target must
     * match the mode or the cast throws.
     */
    public PickerOrProgressContent(Object target, Modifier modifier, int changed, int mode) {
        this.mode = mode;
        this.target = target;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                {
                    WheelPickerItem item = (WheelPickerItem) this.target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Fixed mask 1, independent of any caller value.
                    int changedFlags = Le.g_2.b(1);
                    WheelPickerKt.WheelItem(item, this.modifier, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    UserStatusProgressViewModel viewModel = (UserStatusProgressViewModel) this.target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Fixed mask 49 for the progress content; the constructor's changed value is
                    // ignored here too.
                    int changedFlags = Le.g_2.b(49);
                    UserStatusProgressContentKt.render(viewModel, this.modifier, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
