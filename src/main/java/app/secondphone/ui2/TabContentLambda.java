/*
 * Captures the full argument set of a SecondPhoneNumbersContentUi call, including loading and
 * empty flags, tab selection and the number list with its row callbacks, and repeats that call on
 * each invoke with a composer.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.Composer;

import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState;
import com.velrato.feature.second_phone.internal.ui.main.ui.SecondPhoneNumbersUiKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class TabContentLambda implements Function2 {
    public final boolean isLoading;
    public final boolean isEmpty;
    public final ActiveExpiredTabUiState tabState;
    public final Function1 onTabSelect;
    public final List numbers;
    public final Function1 onNumberClick;
    public final Function1 onCopyClick;
    public final Function1 onMoreClick;
    public final boolean showHint;
    public final Function0 onHintShown;
    public final Function0 onBuyClick;

    /**
     * The eleven values are stored as given; the trailing int is not stored, so no flags can be
     * passed in this way.
     */
    public TabContentLambda(boolean isLoading, boolean isEmpty, ActiveExpiredTabUiState tabState, Function1 onTabSelect, List numbers, Function1 onNumberClick, Function1 onCopyClick, Function1 onMoreClick, boolean showHint, Function0 onHintShown, Function0 onBuyClick, int ignored) {
        this.isLoading = isLoading;
        this.isEmpty = isEmpty;
        this.tabState = tabState;
        this.onTabSelect = onTabSelect;
        this.numbers = numbers;
        this.onNumberClick = onNumberClick;
        this.onCopyClick = onCopyClick;
        this.onMoreClick = onMoreClick;
        this.showHint = showHint;
        this.onHintShown = onHintShown;
        this.onBuyClick = onBuyClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The caller's changed value is discarded, so the content always gets
        // ChangedFlags.updateChangedFlags(1).
        int changed = ChangedFlags.updateChangedFlags(1);
        // Arguments are forwarded in constructor order; several share a type (three Function1, two
        // Function0, three booleans), so a swap at construction would compile and quietly wire the
        // wrong value.
        SecondPhoneNumbersUiKt.SecondPhoneNumbersContentUi(this.isLoading, this.isEmpty, this.tabState, this.onTabSelect, this.numbers, this.onNumberClick, this.onCopyClick, this.onMoreClick, this.showHint, this.onHintShown, this.onBuyClick, composer, changed);
        return Unit.INSTANCE;
    }
}
