/*
 * Wraps the filter sheet in a skippable group. It draws the sheet with captured state and
 * callbacks only when the incoming flags ask for it, and otherwise lets the Composer skip to the
 * group's end.
 */
package app.secondphone.countries;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry;
import com.velrato.feature.second_phone.internal.ui.number.NumberTypeFilterUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterSheetPreview implements Function2 {
    public final Function0 $onDismiss;
    public final Function1 $onFilterChanged;
    public final Function1 $onSelect;
    public final VerificationFilterEntry $selected;
    public final NumberTypeFilterUiState $uiState;

    public FilterSheetPreview(NumberTypeFilterUiState uiState, VerificationFilterEntry selected,
            Function1 onFilterChanged, Function1 onSelect, Function0 onDismiss) {
        this.$uiState = uiState;
        this.$selected = selected;
        this.$onFilterChanged = onFilterChanged;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The sheet is drawn unless the low two bits are exactly 2. Flags 2 skip it, while 0, 1 or
        // 3 draw it. Bit 0 is also handed to the Composer.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // No modifier is captured here, so the empty Modifier is passed along with flags 0.
            FilterSheetScreen.FilterSheet(this.$uiState, this.$selected, this.$onFilterChanged, this.$onSelect, this.$onDismiss, Modifier.Companion, composer, 0);
            return Unit.INSTANCE;
        }
        // In the skip branch the Composer is told to jump past the group's content, so what was
        // emitted before is kept.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
