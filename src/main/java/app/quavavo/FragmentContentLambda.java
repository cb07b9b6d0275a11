/*
 * Composable bodies picked by id, each reading its input from the single target field. Id 0 draws
 * QuavaVoScreen for a captured view model, 1 draws ChatsListScreen for a ChatsListFragment, 2
 * draws a subscription kind icon, and any other id draws QuavaVoScreen from a QuavaVoFragment's
 * view model. Branch 1 and the default branch check the Compose flags and may skip. Branches 0 and
 * 2 always call through.
 */
package app.quavavo;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;
import app.subscriptions.ui2.SubscriptionRowsKt;
import app.ui.compose3.SizeModifier;
import app.ui.compose3.SizeModifiers;
import app.ui.state2.ActionReducer;
import app.ui3.SlideAnimFragment;

import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract$SubscriptionKindUi;
import com.velrato.feature.mobile_data.api.ui.country_plans.QuavaVoFragment;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel;
import com.velrato.feature.mobile_data.internal.ui.country_plans.ui.QuavaVoScreenKt;
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListFragment;
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListViewModel;
import com.velrato.feature_second_phone_chats.list.presentation.ui.ChatsListScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FragmentContentLambda implements Function2 {
    public final int id;
    public final Object target;

    public FragmentContentLambda(int i, int i2, Object obj) {
        this.id = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                QuavaVoViewModel viewModel = (QuavaVoViewModel) this.target;
                ((Integer) obj2).intValue();
                QuavaVoScreenKt.QuavaVoScreen(viewModel, (Composer) obj, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ChatsListFragment chatsFragment = (ChatsListFragment) this.target;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean shouldCreate = true;
                // Only the low two bits matter here. With flags 2, the first argument is false and
                // the body is skipped unless the composer must run it anyway. With flags 0, 1 or 3
                // the body runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    SizeModifier modifier = SizeModifiers.FULL_SIZE;
                    ChatsListViewModel value = (ChatsListViewModel) chatsFragment.viewModel.getValue();
                    boolean changed = composer.changedInstance(chatsFragment);
                    Object remembered = composer.rememberedValue();
                    // Keeping the stored handler while the fragment instance is unchanged gives
                    // ChatsListScreen the same Function1 object on each recomposition.
                    if (!changed && remembered != Composer.Companion.a) {
                        shouldCreate = false;
                    }
                    // Creates and remembers the action handler only when the fragment changed or nothing is stored yet.
                    if (shouldCreate) {
                        remembered = new ActionReducer(chatsFragment, 5);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered object is passed as the screen's callback, so whatever gets
                    // stored under this slot must be a Function1.
                    ChatsListScreenKt.ChatsListScreen(value, (Function1) remembered, modifier, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ManageSubscriptionsContract$SubscriptionKindUi kind = (ManageSubscriptionsContract$SubscriptionKindUi) this.target;
                ((Integer) obj2).intValue();
                SubscriptionRowsKt.showKindIcon(kind, (Composer) obj, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                QuavaVoFragment plansFragment = (QuavaVoFragment) this.target;
                Composer plansComposer = (Composer) obj;
                int plansFlags = ((Integer) obj2).intValue();
                if (plansComposer.shouldExecute((plansFlags & 3) != 2, plansFlags & 1)) {
                    // The view model is fetched from the fragment on every run and passed with
                    // flags 0. Branch 0 instead builds its flags through ChangedFlags.
                    QuavaVoScreenKt.QuavaVoScreen((QuavaVoViewModel) plansFragment.viewModel.getValue(), plansComposer, 0);
                } else {
                    plansComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Id 1 expects a ChatsListFragment, and any id outside 0 to 2 expects a QuavaVoFragment.
     * Branches 0 and 2 cast the target to other types.
     */
    public FragmentContentLambda(SlideAnimFragment fragment, int i) {
        this.id = i;
        this.target = fragment;
    }
}
