/*
 * Two composable call sites share one function: variant 0 draws the best-price banner from a
 * state, callback and modifier, and any other variant asks a verification fragment to compose its
 * screen for a view state and listener. The Composer comes in as the first invoke argument.
 */
package app.quavavo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.fragments.VerificationListener;

import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationFragment;
import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class VerificationLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The last argument is the variant; the three objects fill the slots in order and are cast
     * back per branch.
     */
    public VerificationLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        ((Number) obj2).getClass();
        // The second argument is cast to Number before branching, so null there throws
        // NullPointerException.
        switch (i) {
            case 0:
                // Both branches send the fixed flag value 1 through
                // ChangedFlags.updateChangedFlags.
                BestPriceBanner.BestPriceBannerContent((BestPriceBannerUiState) obj5, (Function0) obj4, (Modifier) obj3, (Composer) obj, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((MeldarexVerificationFragment) obj5).composeScreen((MeldarexVerificationViewModel.ViewState) obj4, (VerificationListener) obj3, (Composer) obj, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
