/*
 * One Function0 class serving five different UI callbacks: the kind given at construction picks
 * the case that invoke runs, and target is the object that case casts and acts on. Each case
 * expects a different target type, so pairing a kind with the wrong target fails with
 * ClassCastException.
 */
package app.compose;

import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction;
import com.velrato.feature_auth.presentation.signin.SignInEvent;
import com.velrato.feature_auth.presentation.signin.SignInViewModel;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import layouts.LayoutHandle;
import pager.PageScroller;
import paging.PageController;

public final class NavigationLambda implements Function0 {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object target;

    /**
     * Note the argument order: target comes first, then kind.
     */
    public NavigationLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 treats target as an action callback and passes it the apply-coupon action.
            case 0:
                ((Function1) this.target).invoke(PlanDetailsAction.OnApplyCoupon.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SignInViewModel) this.target).onEvent(SignInEvent.OnForgotPasswordClick.INSTANCE);
                return Unit.INSTANCE;
            // Kind 2 scrolls the pager to the controller's current page index and returns
            // Boolean.TRUE rather than Unit.
            case 2:
                PageController controller = (PageController) this.target;
                LayoutHandle layout = controller.state.layout;
                int index = controller.current.index;
                ((PageScroller) layout.target).scroller.scrollTo(index);
                return Boolean.TRUE;
            // Kind 3 does nothing and ignores target.
            case 3:
                return Unit.INSTANCE;
            // Any kind outside 0 to 3 sends the select-plan action to a MobileDataMainViewModel.
            default:
                ((MobileDataMainViewModel) this.target).onAction(MobileDataAction.OnSelectPlanClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
