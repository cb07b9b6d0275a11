/*
 * Lazy-list item content that draws one NumberCard for the owned number at the given index. Before
 * drawing, it wraps each of the four callbacks in an adapter stored in the composer. As a result
 * NumberCard gets the same adapter objects across recompositions until the underlying callback
 * itself changes. Change flags and skipping follow the same bit rules as the available-number item
 * content.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$a_3$a;

import app.compose.screens.CallbackLambda;
import app.phone.validation.OwnedNumberRowUiState;

import com.velrato.feature.second_phone.internal.ui.main.ui.SecondPhoneNumbersUiKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.ItemContentRenderer;

public final class ListItemLambda implements ItemContentRenderer {
    public final List items;
    public final Function1 onNumberClick;
    public final Function1 onCopyClick;
    public final Function1 onMoreClick;
    public final boolean showHint;
    public final Function0 onHintShown;

    public ListItemLambda(List items, Function1 onNumberClick, Function1 onCopyClick, Function1 onMoreClick, boolean showHint, Function0 onHintShown) {
        this.items = items;
        this.onNumberClick = onNumberClick;
        this.onCopyClick = onCopyClick;
        this.onMoreClick = onMoreClick;
        this.showHint = showHint;
        this.onHintShown = onHintShown;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        K.d_2 itemScope = (K.d_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Record whether the scope and the index changed, unless the caller already did
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // The card is skipped only when the masked flags equal 146. With zero incoming flags and
        // nothing changed the value is 18, so the card is still drawn.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            OwnedNumberRowUiState number = (OwnedNumberRowUiState) this.items.get(index);
            // The four remember steps below read composer slots in sequence inside this group, so
            // their order must stay the same between compositions or an adapter would be read from
            // another callback's slot.
            composer.startReplaceGroup(-898837050);
            Function1 numberClick = this.onNumberClick;
            boolean numberClickChanged = composer.changed(numberClick);
            Object numberClickAdapter = composer.rememberedValue();
            Composer$a_3$a empty = Composer.a_3.a;
            // A new adapter is made when the callback changed or the stored value is Composer.a_3.a.
            // Otherwise the stored one is reused.
            if (numberClickChanged || numberClickAdapter == empty) {
                numberClickAdapter = new StringCallbackAdapter(numberClick);
                composer.updateRememberedValue(numberClickAdapter);
            }
            Function1 numberClickFunction = (Function1) numberClickAdapter;
            Function1 copyClick = this.onCopyClick;
            boolean copyClickChanged = composer.changed(copyClick);
            Object copyClickAdapter = composer.rememberedValue();
            if (copyClickChanged || copyClickAdapter == empty) {
                // The copy callback is wrapped as CallbackLambda variant 2.
                copyClickAdapter = new CallbackLambda(copyClick, 2);
                composer.updateRememberedValue(copyClickAdapter);
            }
            Function1 copyClickFunction = (Function1) copyClickAdapter;
            Function1 moreClick = this.onMoreClick;
            boolean moreClickChanged = composer.changed(moreClick);
            Object moreClickAdapter = composer.rememberedValue();
            if (moreClickChanged || moreClickAdapter == empty) {
                // The more callback is wrapped as SwitchingFunction variant 0.
                moreClickAdapter = new SwitchingFunction(moreClick, 0);
                composer.updateRememberedValue(moreClickAdapter);
            }
            Function1 moreClickFunction = (Function1) moreClickAdapter;
            // Only the first row can be highlighted: showHint true with index 0 gives true, index
            // 2 gives false, and showHint false gives false for every row.
            boolean highlight = this.showHint && index == 0;
            Function0 hintShown = this.onHintShown;
            boolean hintShownChanged = composer.changed(hintShown);
            Object hintShownAdapter = composer.rememberedValue();
            if (hintShownChanged || hintShownAdapter == empty) {
                // UnitAction runs hintShown and returns Unit, so NumberCard receives a Function0
                // that always yields Unit.
                hintShownAdapter = new UnitAction(hintShown);
                composer.updateRememberedValue(hintShownAdapter);
            }
            // NumberCard is given a null modifier and 0 as its changed flags.
            SecondPhoneNumbersUiKt.NumberCard(number, null, numberClickFunction, copyClickFunction, moreClickFunction, highlight, (Function0) hintShownAdapter, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
