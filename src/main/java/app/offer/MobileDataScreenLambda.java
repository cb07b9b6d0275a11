/*
 * Restart body for MobileDataMainScreenKt.MobileDataMainContent. It holds the screen's state, the
 * user header state, sixteen callbacks and a modifier, and hands them all back in one call
 * whenever the composer re-runs the scope.
 */
package app.offer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;
import app.userheader.UiState;

import com.velrato.feature_esim_setup.mobile_data.presentation.ui.MobileDataMainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MobileDataScreenLambda implements Function2 {
    /**
     * Typed as the presentation package's UiState and written fully qualified, because the
     * imported name UiState refers to the user header package's type, which userHeader uses.
     */
    public final com.velrato.feature_esim_setup.mobile_data.presentation.UiState viewModel;
    public final UiState userHeader;
    public final Function1 onProfileSelect;
    public final Function0 onRetry;
    public final Function0 onBack;
    public final Function1 onPlanSelect;
    public final Function1 onPlanAction;
    public final Function1 onSpecialOfferClick;
    public final Function1 onPlanClick;
    public final Function2 onActionButtonClick;
    public final Function1 onPageChange;
    public final Function1 onItemSelect;
    public final Function0 onBannerClick;
    public final Function0 onBonusClick;
    public final Function0 onRefresh;
    public final Function0 onCloseBonus;
    public final Function0 onAddPlan;
    public final Function0 onAddPhone;
    public final Modifier modifier;

    public MobileDataScreenLambda(com.velrato.feature_esim_setup.mobile_data.presentation.UiState viewModel, UiState userHeader, Function1 onProfileSelect, Function0 onRetry, Function0 onBack, Function1 onPlanSelect, Function1 onPlanAction, Function1 onSpecialOfferClick, Function1 onPlanClick, Function2 onActionButtonClick, Function1 onPageChange, Function1 onItemSelect, Function0 onBannerClick, Function0 onBonusClick, Function0 onRefresh, Function0 onCloseBonus, Function0 onAddPlan, Function0 onAddPhone, Modifier modifier, int i) {
        this.viewModel = viewModel;
        this.userHeader = userHeader;
        this.onProfileSelect = onProfileSelect;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onPlanSelect = onPlanSelect;
        this.onPlanAction = onPlanAction;
        this.onSpecialOfferClick = onSpecialOfferClick;
        this.onPlanClick = onPlanClick;
        this.onActionButtonClick = onActionButtonClick;
        this.onPageChange = onPageChange;
        this.onItemSelect = onItemSelect;
        this.onBannerClick = onBannerClick;
        this.onBonusClick = onBonusClick;
        this.onRefresh = onRefresh;
        this.onCloseBonus = onCloseBonus;
        this.onAddPlan = onAddPlan;
        this.onAddPhone = onAddPhone;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the fixed value 1 through updateChangedFlags, and the incoming int
        // is ignored.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(1);
        // Most callbacks share the type Function0 or Function1, so the compiler cannot catch two
        // of them swapped. The order here must follow MobileDataMainContent's parameter list,
        // where onActionButtonClick is the only Function2.
        MobileDataMainScreenKt.MobileDataMainContent(viewModel, userHeader, onProfileSelect, onRetry, onBack, onPlanSelect, onPlanAction, onSpecialOfferClick, onPlanClick, onActionButtonClick, onPageChange, onItemSelect, onBannerClick, onBonusClick, onRefresh, onCloseBonus, onAddPlan, onAddPhone, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
