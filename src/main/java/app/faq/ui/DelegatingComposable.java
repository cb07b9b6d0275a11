/*
 * Packs three captured objects into one composable function that chooses, by variant, which screen
 * or component to render with the Composer it is given. Variants 0 and 1, and any variant other
 * than 0, 1 or 2, cast the captures to fixed types and call a single composable with a constant
 * changed mask. Variant 2 reads two state holders and builds three fragment-bound callbacks kept
 * in remembered slots. It passes them to the platform screen and skips the whole body when the
 * composer allows it. A capture of the wrong type for the chosen variant fails with
 * ClassCastException at invoke.
 */
package app.faq.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.checkout.fragment.CountryUiState;
import app.platform.chooser.PlatformScreenKt;
import app.secondphone.choose.ChooseByUiState;
import app.ui.functions.ViewActionDispatcher;
import app.ui.search.TaskRunner;
import callbacks.FragmentCallback;
import checkout.compose.CheckoutScreenKt;
import checkout.compose.CheckoutScreenLabels;
import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment;
import com.velrato.feature.second_phone.internal.ui.choose_by.platform.UiState;
import com.velrato.feature_support.presentation.SupportViewModel;
import com.velrato.feature_support.presentation.ui.SupportScreenKt;
import state.ComposeState;
import state.MutableState2;
import topup.subscriptions.SubscriptionCardUiState;
import ui.components.SubscriptionComponents;

public final class DelegatingComposable implements Function2 {
    // selects which composable invoke() renders
    public final int variant;
    /**
     * The meaning and type of first, second and third depend on variant; invoke casts them per
     * case, so a caller must pass objects that match the variant it selects.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes variant 2, so the fragment, the UI state holder and the choose-by state land in the
     * slots that case reads.
     */
    public DelegatingComposable(SecondPhoneChooseByFragment fragment, ComposeState uiState, MutableState2 chooseByState) {
        this.variant = 2;
        this.first = fragment;
        this.second = uiState;
        this.third = chooseByState;
    }

    public DelegatingComposable(Object obj, Object obj2, Object obj3, int i, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function1 function1;
        Modifier modifier;
        SupportViewModel supportViewModel;
        CountryUiState countryUiState;
        Function0 function02;
        SubscriptionCardUiState subscriptionCardUiState;
        Modifier modifier2;
        SecondPhoneChooseByFragment secondPhoneChooseByFragment;
        int variant = this.variant;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (variant) {
            // Variants 0 and 1 and the default pass a constant through updateChangedFlags rather
            // than the mask handed to invoke.
            case 0:
                supportViewModel = (SupportViewModel) obj6;
                function1 = (Function1) obj5;
                modifier = (Modifier) obj4;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SupportScreenKt.SupportScreen(supportViewModel, function1, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 1:
                subscriptionCardUiState = (SubscriptionCardUiState) obj6;
                function02 = (Function0) obj5;
                modifier2 = (Modifier) obj4;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SubscriptionComponents.ItemCard(subscriptionCardUiState, function02, modifier2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                secondPhoneChooseByFragment = (SecondPhoneChooseByFragment) obj6;
                ComposeState composeState = (ComposeState) obj5;
                ComposeState composeState2 = (MutableState2) obj4;
                Composer composer3 = (Composer) obj;
                int changed = (Integer) obj2;
                // The first argument is false only when the low two bits of changed equal 2, for
                // example changed = 2 or 6; then the composer may skip, and the else branch jumps
                // past the group. Any other value, such as 0 or 3, asks for the body to run.
                if (composer3.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reading getValue inside the composable body is what ties this call to later
                    // updates of both state holders.
                    UiState uiState = (UiState) composeState.getValue();
                    String searchText = ((ChooseByUiState) composeState2.getValue()).searchText;
                    // each callback is remembered and recreated only when the fragment instance changes
                    boolean invalid = composer3.changedInstance(secondPhoneChooseByFragment);
                    // Each rememberedValue call reads the next remembered slot in order, so the
                    // three remember blocks must keep their order; the Empty sentinel marks a slot
                    // not filled yet, as on the first composition.
                    Object cached = composer3.rememberedValue();
                    Composer.Companion.a empty = Composer.Companion.getEmpty();
                    if (invalid || cached == empty) {
                        cached = new ViewActionDispatcher(secondPhoneChooseByFragment, 5);
                        composer3.updateRememberedValue(cached);
                    }
                    Function1 function12 = (Function1) cached;
                    boolean invalid2 = composer3.changedInstance(secondPhoneChooseByFragment);
                    Object cached2 = composer3.rememberedValue();
                    if (invalid2 || cached2 == empty) {
                        cached2 = new FragmentCallback(secondPhoneChooseByFragment, 1);
                        composer3.updateRememberedValue(cached2);
                    }
                    Function0 function05 = (Function0) cached2;
                    boolean invalid3 = composer3.changedInstance(secondPhoneChooseByFragment);
                    Object cached3 = composer3.rememberedValue();
                    if (invalid3 || cached3 == empty) {
                        cached3 = new TaskRunner(secondPhoneChooseByFragment, 2);
                        composer3.updateRememberedValue(cached3);
                    }
                    PlatformScreenKt.PlatformScreen(uiState, searchText, function12, function05, (Function0) cached3, null, composer3, 0);
                } else {
                    // Even when skipping, the composer must advance past this group so its slot
                    // positions stay aligned with the composition.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any variant other than 0, 1 and 2 reaches this case, which renders the checkout
                // address row.
                countryUiState = (CountryUiState) obj6;
                CheckoutScreenLabels checkoutScreenLabels = (CheckoutScreenLabels) obj5;
                Function0 function06 = (Function0) obj4;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                CheckoutScreenKt.AddressRow(countryUiState, checkoutScreenLabels, function06, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
