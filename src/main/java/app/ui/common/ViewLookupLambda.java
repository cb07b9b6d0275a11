/*
 * Zero-argument callback whose id picks an action on target. Id 0 looks up the bottom bar's
 * navIconRecyclerView, id 1 sends the Google click to the sign-up view model, and id 2 marks the
 * second phone page and its offer as visited. Any other id returns the fragment in the main
 * activity's container. target's type must match the id, or the cast fails.
 */
package app.ui.common;

import androidx.fragment.app.Fragment;

import com.velrato.app.MainActivity;
import com.velrato.app.R;
import com.velrato.core.ui.widgets.BottomBar;
import com.velrato.feature.second_phone.api.ui.SecondPhoneMainFragment;
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEvent;
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferAction;
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferViewModel;
import com.velrato.feature_auth.presentation.signup.SignUpAction;
import com.velrato.feature_auth.presentation.signup.SignUpFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewLookupLambda implements Function0 {
    public final int id;
    public final Object target;

    public ViewLookupLambda(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // findViewById yields null when no such view exists, and this branch returns that
                // null unchanged.
                return ((BottomBar) this.target).findViewById(R.id.navIconRecyclerView);
            case 1:
                ((SignUpFragment) this.target).getViewModel().onAction(SignUpAction.OnGoogleClick.INSTANCE);
                return Unit.INSTANCE;
            // The main view model is told first, then the offer view model held lazily by the
            // fragment.
            case 2:
                ((SecondPhoneMainFragment) this.target).getMainViewModel().onEvent(SecondPhoneEvent.OnPageVisited.INSTANCE);
                ((AvailableNumbersOfferViewModel) ((SecondPhoneMainFragment) this.target).offerViewModel.getValue()).onAction(AvailableNumbersOfferAction.OnPageVisited.INSTANCE);
                return Unit.INSTANCE;
            default:
                Fragment fragment = ((MainActivity) this.target).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                // Unlike id 0, a missing fragment is not returned as null; it raises
                // IllegalStateException.
                if (fragment != null) {
                    return fragment;
                }
                throw new IllegalStateException("Required value was null.".toString());
        }
    }
}
