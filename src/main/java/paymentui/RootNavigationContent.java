/*
 * Composable content that renders the root navigation view for the action type held by the
 * navigation view model, together with the screen state and the activity. It gives that view two
 * callbacks: a dispatch action bound to loadingState, and a PaymentResultHandler bound to the
 * activity, errorState and dismissState. Both callbacks are kept across recompositions through the
 * composer. The dispatch action is built once, while the handler is rebuilt whenever the activity
 * changes.
 */
package paymentui;

import R.DispatchAction;

import androidx.compose.runtime.Composer;

import com.renbero.msdk.ui.PaymentActivity;
import com.renbero.msdk.ui.SDKActionType;
import com.renbero.msdk.ui.navigation.RootNavigationViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.payment.NavigationViewModel;
import app.quavavo.PaymentResultHandler;
import paymentscreen.ScreenState;

import androidx.compose.runtime.MutableState;

public final class RootNavigationContent implements Function2 {

    public final PaymentActivity activity;
    public final MutableState dismissState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final NavigationViewModel route;
    public final ScreenState viewModel;

    public RootNavigationContent(NavigationViewModel route, ScreenState viewModel, PaymentActivity activity, MutableState loadingState, MutableState errorState, MutableState dismissState) {
        this.route = route;
        this.viewModel = viewModel;
        this.activity = activity;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Rendering is skipped only when the low two bits of changed equal 2 and k returns true,
        // the same test used by the dialog content.
        if ((((Integer) changed).intValue() & 3) == 2 && composer.k()) {
            composer.O();
        } else {
            // The action type is read from the view model on each pass that renders, and the local
            // name route holds it rather than the field of the same name.
            SDKActionType route = this.route.actionType;
            Object rememberedDispatch = composer.D();
            Composer.Companion.a composerEmptyValue = Composer.Companion.a;
            // Only the empty-marker check guards the dispatch action, so it keeps the loadingState
            // it was first built with.
            if (rememberedDispatch == composerEmptyValue) {
                rememberedDispatch = new DispatchAction(this.loadingState, 1);
                composer.u(rememberedDispatch);
            }
            Function0 dispatchAction = (Function0) rememberedDispatch;
            PaymentActivity paymentActivity = this.activity;
            boolean activityChanged = composer.F(paymentActivity);
            Object rememberedHandler = composer.D();
            if (activityChanged || rememberedHandler == composerEmptyValue) {
                // The handler captures the current activity and is replaced when F reports that
                // the activity changed.
                rememberedHandler = new PaymentResultHandler(paymentActivity, this.errorState, this.dismissState);
                composer.u(rememberedHandler);
            }
            RootNavigationViewKt.a(route, this.viewModel, paymentActivity, dispatchAction, (Function2) rememberedHandler, composer, 3072);
        }
        return Unit.INSTANCE;
    }
}
