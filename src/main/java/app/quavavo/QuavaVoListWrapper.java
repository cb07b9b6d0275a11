/*
 * Has the same capture-and-replay shape as QuavaVoListLambda, with identical fields and an
 * identical QuavaVoList call. A change to QuavaVoList's parameters must therefore be made in both
 * classes.
 */
package app.quavavo;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import com.velrato.feature.mobile_data.internal.ui.country_plans.ui.QuavaVoScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that calls QuavaVoList with the captured list state and callbacks.
 */
public final class QuavaVoListWrapper implements Function2 {
    /**
     * Held by reference as passed to the constructor.
     */
    public final List items;
    public final boolean loading;
    /**
     * Not range-checked here; QuavaVoList receives it as is.
     */
    public final int selectedIndex;
    public final Function1 onItemClick;
    public final Function1 onBuyClick;
    public final Function1 onInfoClick;
    public final Function1 onExpand;
    /**
     * This and onRetry take no argument, unlike the seven Function1 callbacks.
     */
    public final Function0 onShowMore;
    public final Function0 onRetry;
    public final Function1 onFavorite;
    public final Function1 onShare;
    public final Function1 onDetails;

    public QuavaVoListWrapper(List items, boolean loading, int selectedIndex, Function1 onItemClick, Function1 onBuyClick, Function1 onInfoClick, Function1 onExpand, Function0 onShowMore, Function0 onRetry, Function1 onFavorite, Function1 onShare, Function1 onDetails, int i) {
        this.items = items;
        this.loading = loading;
        this.selectedIndex = selectedIndex;
        this.onItemClick = onItemClick;
        this.onBuyClick = onBuyClick;
        this.onInfoClick = onInfoClick;
        this.onExpand = onExpand;
        this.onShowMore = onShowMore;
        this.onRetry = onRetry;
        this.onFavorite = onFavorite;
        this.onShare = onShare;
        this.onDetails = onDetails;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The argument order must follow QuavaVoList's parameter list. Same-typed callbacks
        // swapped here would compile but misroute events.
        QuavaVoScreenKt.QuavaVoList(this.items, this.loading, this.selectedIndex, this.onItemClick, this.onBuyClick, this.onInfoClick, this.onExpand, this.onShowMore, this.onRetry, this.onFavorite, this.onShare, this.onDetails, (Composer) obj, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
