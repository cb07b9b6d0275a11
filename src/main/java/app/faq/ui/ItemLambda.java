/*
 * Replays a FaqScreenKt.FaqItemRow call with the captured item, expansion flag, two handlers and
 * modifier, as a composable function of a Composer and a changed mask.
 */
package app.faq.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.hilt.fragments.FaqItemUiState;

public final class ItemLambda implements Function2 {
    public final FaqItemUiState item;
    public final Modifier modifier;
    public final boolean expanded;
    public final Function1 onClick;
    public final Function1 onAction;

    public ItemLambda(FaqItemUiState faqItemUiState, boolean expanded, Function1 function1, Function1 function12, Modifier modifier, int changed) {
        this.expanded = expanded;
        this.onClick = function1;
        this.item = faqItemUiState;
        this.onAction = function12;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The mask handed to the row comes from the fixed constant 3457, not from the value given
        // to invoke or to the constructor, so every replay uses the same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(3457);
        FaqScreenKt.FaqItemRow(this.item, this.expanded, this.onClick, this.onAction, this.modifier, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
