/*
 * Restart body for PlanPagesKt.PagerIndicator. It replays the pager state, page value and modifier
 * with the flags stored at construction.
 */
package app.offer;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerLambda implements Function2 {
    public final PagerState pagerState;
    /**
     * Passed unchanged as PagerIndicator's second argument.
     */
    public final int page;
    public final Modifier modifier;
    public final int changedFlags;

    public PagerLambda(PagerState pagerState, int i, Modifier modifier, int i2) {
        this.pagerState = pagerState;
        this.page = i;
        this.modifier = modifier;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the stored flags before conversion, so a stored 2 becomes 3.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(changedFlags | 1);
        PlanPagesKt.PagerIndicator(pagerState, page, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
