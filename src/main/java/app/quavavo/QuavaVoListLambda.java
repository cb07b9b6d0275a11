/*
 * Each field is set once in the constructor and only read in invoke. invoke hands the fields to
 * QuavaVoList in field order, followed by the Composer and flags built from
 * ChangedFlags.updateChangedFlags(1).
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
 * Composable body that calls QuavaVoList again with the captured items, loading flag,
 * selected index and callbacks.
 */
public final class QuavaVoListLambda implements Function2 {
    /**
     * The constructor stores the reference it receives, without making a copy.
     */
    public final List items;
    public final boolean loading;
    /**
     * Stored as given; nothing in this class checks it against the size of items.
     */
    public final int selectedIndex;
    public final Function1 onItemClick;
    public final Function1 onBuyClick;
    public final Function1 onInfoClick;
    public final Function1 onExpand;
    /**
     * onShowMore and onRetry are the only no-argument callbacks. The other seven each take one
     * value.
     */
    public final Function0 onShowMore;
    public final Function0 onRetry;
    public final Function1 onFavorite;
    public final Function1 onShare;
    public final Function1 onDetails;

    public QuavaVoListLambda(List items, boolean loading, int selectedIndex, Function1 onItemClick, Function1 onBuyClick, Function1 onInfoClick, Function1 onExpand, Function0 onShowMore, Function0 onRetry, Function1 onFavorite, Function1 onShare, Function1 onDetails, int i) {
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
        // This is a positional call, so the order must match QuavaVoList's parameters. Swapping
        // two Function1 callbacks would compile yet misroute clicks.
        QuavaVoScreenKt.QuavaVoList(this.items, this.loading, this.selectedIndex, this.onItemClick, this.onBuyClick, this.onInfoClick, this.onExpand, this.onShowMore, this.onRetry, this.onFavorite, this.onShare, this.onDetails, (Composer) obj, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
