/*
 * Restart body for PlanPagesKt.PlanPager. It hands back the item list, the pager state, the page
 * change, item click and item select callbacks, the next handler and the modifier in one call.
 */
package app.offer;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagerContentLambda implements Function2 {
    /**
     * A raw List, so its element type is not checked here; it is passed to PlanPager as it is.
     */
    public final List items;
    public final PagerState pagerState;
    public final Function1 onPageChange;
    public final Function1 onItemClick;
    public final Function1 onItemSelect;
    public final Function0 onNext;
    public final Modifier modifier;

    public PagerContentLambda(List items, PagerState pagerState, Function1 onPageChange, Function1 onItemClick, Function1 onItemSelect, Function0 onNext, Modifier modifier, int i) {
        this.items = items;
        this.pagerState = pagerState;
        this.onPageChange = onPageChange;
        this.onItemClick = onItemClick;
        this.onItemSelect = onItemSelect;
        this.onNext = onNext;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are the fixed value 1 through updateChangedFlags, not derived from the
        // incoming int, which is ignored.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(1);
        // onPageChange, onItemClick and onItemSelect are all Function1, so a swap would compile.
        // Their order must match PlanPager's parameters exactly.
        PlanPagesKt.PlanPager(items, pagerState, onPageChange, onItemClick, onItemSelect, onNext, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
