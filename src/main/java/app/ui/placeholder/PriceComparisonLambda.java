/*
 * Function2 with two modes chosen by $r8$classId: mode 0 is a composable body that draws the price
 * comparison screen, and any other mode turns a LazyListBounds and an ItemState into a two-element
 * array passed to s_2.g.
 */
package app.ui.placeholder;

import com.velrato.feature.mobile_data.internal.ui.price_comparison.PriceComparisonScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.collections.s_2;
import kotlin.jvm.functions.Function2;

import saving.Savers;
import saving.Saving;

import app.items.ItemState;

import bounds.LazyListBounds;

public final class PriceComparisonLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ PriceComparisonLambda(int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                // With changed 2, bits 0–1 equal 2, so shouldExecute gets (false, 0) and may skip;
                // changed 3 gives (true, 1). When it skips, skipToGroupEnd is called instead of
                // drawing.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    PriceComparisonScreenKt.PriceComparisonScreen(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyListBounds lazyListBounds = (LazyListBounds) first;
                ItemState item = (ItemState) second;
                // Only item.index goes through Savers.indexSaver, wrapped as ItemState.Index;
                // item.payload is placed beside it unchanged.
                return s_2.g(new Object[]{Saving.save(new ItemState.Index(item.index), Savers.indexSaver, lazyListBounds), item.payload});
        }
    }
}
