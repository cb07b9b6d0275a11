/*
 * Dispatches one of four composable bodies by kind, using first and second as that body's captured
 * inputs and the composer and changed int passed to invoke. Kinds 0 and 2 forward to a screen
 * function with fixed flags. Kind 1 shows error content only for a message whose status is Error.
 * Any other kind renders the country screen with six callbacks remembered in the composition. The
 * types of first and second must match the kind chosen at construction, or invoke throws
 * ClassCastException.
 */
package app.ui.compose7;

import app.countryselect.CountryPickerScreenKt;
import app.countrysearch.CountrySearchUiState;
import app.discount.model.CouponState;
import app.hilt.fragment.MessageUiState;
import app.lambdas3.ActionLambda;
import app.lambdas3.ThrowingAction;
import app.model2.FragmentBackAction;
import androidx.compose.material3.ColorScheme;
import app.ui.compose3.SizeModifiers;
import app.ui.compose8.ChatStyles;
import app.ui.search.SwitchedActionLambda;

import prinevik.ActionHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature.second_phone.api.ui.platform_country.NorteRelForPlatformFragment;
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.DiscountsSectionKt;
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsContract$MessageStatus;
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialViewModel;
import com.velrato.feature_second_phone_call.phone_dial.presentation.ui.PhoneDialScreenKt;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import snapshot.ComposeState;

import text.FragmentDismissAction;

public final class ComposeLambdaRouter implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 each have their own case, and every other value
     * falls through to the country-screen branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeLambdaRouter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                PhoneDialViewModel phoneDialViewModel = (PhoneDialViewModel) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The fixed value 49 is encoded whatever the caller passed.
                PhoneDialScreenKt.PhoneDialScreen(phoneDialViewModel, modifier, composer, ChangedFlags.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 1: {
                MessageUiState messageUiState = (MessageUiState) this.first;
                ChatStyles chatStyles = (ChatStyles) this.second;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The body runs when the composer reports that it should; otherwise skipToGroupEnd
                // keeps what the previous composition emitted for this lambda.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Each branch opens a replace group with its own key, so a status change
                    // between Error and another value swaps the group's contents rather than
                    // reusing slots from the other branch; the non-error branch leaves its group
                    // empty and shows nothing.
                    if (messageUiState.status == ChatDetailsContract$MessageStatus.Error) {
                        composer.startReplaceGroup(-1437133080);
                        ChatDetailsContentKt.ErrorContent(messageUiState.errorText, chatStyles.errorStyle, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1437029292);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CouponState.CouponAttached couponAttached = (CouponState.CouponAttached) this.first;
                Function0 onClick = (Function0) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The coupon and click callback are forwarded with the fixed flag value 1 encoded;
                // the changed argument is not consulted.
                DiscountsSectionKt.AttachedCouponSection(couponAttached, onClick, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                NorteRelForPlatformFragment fragment = (NorteRelForPlatformFragment) this.first;
                ComposeState composeState = (ComposeState) this.second;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier fillModifier = SizeModifiers.fillAll;
                    // The state value is read again on every execution of this branch, so the
                    // screen receives the current search state.
                    CountrySearchUiState countrySearchUiState = (CountrySearchUiState) composeState.getValue();
                    boolean fragmentChanged = composer.changedInstance(fragment);
                    // rememberedValue reads the composer's slots in call order, so the six
                    // remember blocks below must keep this order; moving or removing one would
                    // hand another block's object to the cast that follows it.
                    Object backSlot = composer.rememberedValue();
                    Object empty = Composer.a_3.a;
                    // Each callback is rebuilt and passed to composer.u only when
                    // composer.changedInstance(fragment) returns true or composer.D returned the empty marker.
                    // Otherwise the earlier instance is reused.
                    if (fragmentChanged || backSlot == empty) {
                        backSlot = new FragmentBackAction(fragment, 2);
                        composer.updateRememberedValue(backSlot);
                    }
                    Function0 function0 = (Function0) backSlot;
                    boolean fragmentChanged2 = composer.changedInstance(fragment);
                    Object dismissSlot = composer.rememberedValue();
                    if (fragmentChanged2 || dismissSlot == empty) {
                        dismissSlot = new FragmentDismissAction(fragment, 3);
                        composer.updateRememberedValue(dismissSlot);
                    }
                    Function0 function02 = (Function0) dismissSlot;
                    boolean fragmentChanged3 = composer.changedInstance(fragment);
                    Object actionSlot = composer.rememberedValue();
                    if (fragmentChanged3 || actionSlot == empty) {
                        actionSlot = new ActionLambda(fragment, 7);
                        composer.updateRememberedValue(actionSlot);
                    }
                    Function1 function1 = (Function1) actionSlot;
                    boolean fragmentChanged4 = composer.changedInstance(fragment);
                    Object switchedSlot = composer.rememberedValue();
                    if (fragmentChanged4 || switchedSlot == empty) {
                        switchedSlot = new SwitchedActionLambda(fragment, 5);
                        composer.updateRememberedValue(switchedSlot);
                    }
                    Function0 function03 = (Function0) switchedSlot;
                    boolean fragmentChanged5 = composer.changedInstance(fragment);
                    Object handlerSlot = composer.rememberedValue();
                    if (fragmentChanged5 || handlerSlot == empty) {
                        handlerSlot = new ActionHandler(fragment, 2);
                        composer.updateRememberedValue(handlerSlot);
                    }
                    Function1 function12 = (Function1) handlerSlot;
                    boolean fragmentChanged6 = composer.changedInstance(fragment);
                    Object throwingSlot = composer.rememberedValue();
                    if (fragmentChanged6 || throwingSlot == empty) {
                        throwingSlot = new ThrowingAction(fragment, 5);
                        composer.updateRememberedValue(throwingSlot);
                    }
                    // The six callbacks are passed in the order their slots were read, followed by
                    // the fill-all modifier; all of them capture the same fragment.
                    CountryPickerScreenKt.CountryScreen(countrySearchUiState, function0, function02, function1, function03, function12, (Function0) throwingSlot, fillModifier, composer, 12582912);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * extra is not stored. This constructor takes its arguments in a different order but builds
     * the same object as the three-argument one.
     */
    public ComposeLambdaRouter(Object first, int extra, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
