/*
 * Supplies composable content for three screens through one Function2 that takes a Composer and a
 * changed mask, with kind picking the screen and four Object fields carrying its inputs. Kinds 0
 * and 1 pass the fields straight to a document-upload card or a plan list. Kind 2 reads the
 * choose-by UI state from a MutableState, remembers nine callbacks bound to the fragment in the
 * composer, wraps two nested composables, and hands everything to SecondPhoneChooseByContent.
 * Because the fields are typed Object, a field that does not match its kind's casts fails only
 * when invoke runs.
 */
package app.ui.callbacks4;

import app.validation.ValidationCallbackFactory;

import app.ui.compose3.SizeModifiers;
import app.ui.compose3.ComposeModifierFactory;

import app.compose.lazy.PhoneCallbackFactory;

import R.ActionCallbackFactory;

import app.faq.ui.DelegatingComposable;

import app.functions.ComposeLambdaHolder;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment;

import com.velrato.feature.second_phone.internal.ui.choose_by.ui.SecondPhoneChooseByScreenKt;

import com.velrato.feature_verification.verification_process.validation.ui.VerificationValidationContentKt;

import app.compose.state.ComposeState;
import androidx.compose.runtime.MutableState;

import app.secondphone.choose.ChooseByUiState;

import app.settings.ui.LazyActionSupplier;

import secondphone.hilt.FragmentActionLambda;

import app.attribution.DispatchLambda;

import app.emailverification.ui.ActionThunk;

import app.lambdas2.DispatchFunction1;

import app.constants2.RegionsUpdate;

import app.esim.ui3.DialogAction;

import app.contactdetails.ComposableLambdaScreen;

import app.compose.factories.ComposableLambdaFactory;

import app.plans.ui.PlanPickerScreenKt;

import app.runtime.ChangedFlags;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SecondPhoneChooseByContent implements Function2 {
    /**
     * Selects the branch in invoke. Any value other than 0 or 1 runs the kind 2 branch.
     */
    public final int kind;
    /**
     * A File for kind 0, a List for kind 1, and the SecondPhoneChooseByFragment for kind 2.
     */
    public final Object first;
    /**
     * A Function0 for kind 0, a Function1 for kind 1, and for kind 2 the MutableState holding the
     * ChooseByUiState.
     */
    public final Object second;
    /**
     * Cast like second for kinds 0 and 1. For kind 2 it is cast to ComposeState and given to
     * ComposableLambdaScreen.
     */
    public final Object third;
    /**
     * A Modifier for kinds 0 and 1. For kind 2 it is cast to ComposeState and given to
     * DelegatingComposable.
     */
    public final Object fourth;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        // Assigned only in the kind 2 branch, just before the screen call.
        ComposeState composeState;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                // Here first must be a File, second and third Function0, and fourth a Modifier.
                // The incoming changed value is ignored in favour of ChangedFlags.updateChangedFlags(3073).
                VerificationValidationContentKt.DocumentUploadCard((File) this.first, (Function0) this.second, (Function0) this.third, (Modifier) this.fourth, composer, ChangedFlags.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                // Has the same shape as kind 0: changed is dropped and updateChangedFlags(3073) is
                // passed. Here first must be a List, and second and third Function1.
                PlanPickerScreenKt.PlanList((List) this.first, (Function1) this.second, (Function1) this.third, (Modifier) this.fourth, composer, ChangedFlags.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) changed).intValue();
                // The screen is built only when composer.t accepts the low bits of changed.
                // Otherwise composer.skipToGroupEnd() is called and nothing is drawn.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Kind 2 uses no modifier field and builds its own from SizeModifiers.base.
                    // The screen call below passes 0 as its changed value.
                    Modifier modifier = ComposeModifierFactory.create(SizeModifiers.base);
                    // second holds the screen state. It is read once per pass, and the same
                    // MutableState is also handed to both nested lambdas below.
                    ChooseByUiState chooseByUiState = (ChooseByUiState) ((MutableState) this.second).getValue();
                    SecondPhoneChooseByFragment secondPhoneChooseByFragment = (SecondPhoneChooseByFragment) this.first;
                    // Each of the nine callback blocks follows one pattern. If changedInstance
                    // reports a different fragment, or the remembered value is emptyValue, a new
                    // instance bound to the fragment is created and stored with
                    // updateRememberedValue; otherwise the stored one is reused. Compose matches
                    // remembered values by call order, so these blocks must run in this fixed
                    // sequence on every pass. Reordering them, or skipping one conditionally,
                    // would hand a block another's stored object and could break the casts that
                    // follow.
                    boolean lazyActionChanged = composer.changedInstance(secondPhoneChooseByFragment);
                    Object lazyActionValue = composer.rememberedValue();
                    Composer.a_3.a emptyValue = Composer.a_3.a;
                    if (lazyActionChanged || lazyActionValue == emptyValue) {
                        lazyActionValue = new LazyActionSupplier(secondPhoneChooseByFragment, 6);
                        composer.updateRememberedValue(lazyActionValue);
                    }
                    Function0 lazyAction = (Function0) lazyActionValue;
                    boolean fragmentActionChanged = composer.changedInstance(secondPhoneChooseByFragment);
                    Object fragmentActionValue = composer.rememberedValue();
                    if (fragmentActionChanged || fragmentActionValue == emptyValue) {
                        fragmentActionValue = new FragmentActionLambda(secondPhoneChooseByFragment, 0);
                        composer.updateRememberedValue(fragmentActionValue);
                    }
                    Function0 fragmentAction = (Function0) fragmentActionValue;
                    boolean phoneCallbackChanged = composer.changedInstance(secondPhoneChooseByFragment);
                    Object phoneCallbackValue = composer.rememberedValue();
                    if (phoneCallbackChanged || phoneCallbackValue == emptyValue) {
                        phoneCallbackValue = new PhoneCallbackFactory(secondPhoneChooseByFragment, 3);
                        composer.updateRememberedValue(phoneCallbackValue);
                    }
                    // phoneCallback, dispatchFunction and regionsUpdate are cast to Function1, and
                    // the other six callbacks to Function0. Each cast relies on its slot holding
                    // the object created by the block just above it.
                    Function1 phoneCallback = (Function1) phoneCallbackValue;
                    boolean dispatchChanged = composer.changedInstance(secondPhoneChooseByFragment);
                    Object dispatchValue = composer.rememberedValue();
                    if (dispatchChanged || dispatchValue == emptyValue) {
                        dispatchValue = new DispatchLambda(secondPhoneChooseByFragment, 3);
                        composer.updateRememberedValue(dispatchValue);
                    }
                    Function0 dispatch = (Function0) dispatchValue;
                    boolean thunkChanged = composer.changedInstance(secondPhoneChooseByFragment);
                    Object thunkValue = composer.rememberedValue();
                    if (thunkChanged || thunkValue == emptyValue) {
                        thunkValue = new ActionThunk(secondPhoneChooseByFragment, 3);
                        composer.updateRememberedValue(thunkValue);
                    }
                    Function0 thunk = (Function0) thunkValue;
                    boolean dispatchFunctionChanged = composer.changedInstance(secondPhoneChooseByFragment);
                    Object dispatchFunctionValue = composer.rememberedValue();
                    if (dispatchFunctionChanged || dispatchFunctionValue == emptyValue) {
                        dispatchFunctionValue = new DispatchFunction1(secondPhoneChooseByFragment, 4);
                        composer.updateRememberedValue(dispatchFunctionValue);
                    }
                    Function1 dispatchFunction = (Function1) dispatchFunctionValue;
                    boolean validationCallbackChanged = composer.changedInstance(secondPhoneChooseByFragment);
                    Object validationCallbackValue = composer.rememberedValue();
                    if (validationCallbackChanged || validationCallbackValue == emptyValue) {
                        validationCallbackValue = new ValidationCallbackFactory(secondPhoneChooseByFragment, 4);
                        composer.updateRememberedValue(validationCallbackValue);
                    }
                    Function0 validationCallback = (Function0) validationCallbackValue;
                    boolean regionsUpdateChanged = composer.changedInstance(secondPhoneChooseByFragment);
                    Object regionsUpdateValue = composer.rememberedValue();
                    if (regionsUpdateChanged || regionsUpdateValue == emptyValue) {
                        regionsUpdateValue = new RegionsUpdate(secondPhoneChooseByFragment, 3);
                        composer.updateRememberedValue(regionsUpdateValue);
                    }
                    Function1 regionsUpdate = (Function1) regionsUpdateValue;
                    boolean actionCallbackChanged = composer.changedInstance(secondPhoneChooseByFragment);
                    Object actionCallbackValue = composer.rememberedValue();
                    if (actionCallbackChanged || actionCallbackValue == emptyValue) {
                        actionCallbackValue = new ActionCallbackFactory(secondPhoneChooseByFragment, 5);
                        composer.updateRememberedValue(actionCallbackValue);
                    }
                    Function0 actionCallback = (Function0) actionCallbackValue;
                    boolean dialogActionChanged = composer.changedInstance(secondPhoneChooseByFragment);
                    Object dialogActionValue = composer.rememberedValue();
                    if (dialogActionChanged || dialogActionValue == emptyValue) {
                        dialogActionValue = new DialogAction(secondPhoneChooseByFragment, 1);
                        composer.updateRememberedValue(dialogActionValue);
                    }
                    Function0 dialogAction = (Function0) dialogActionValue;
                    // fourth is read only here, for the second nested lambda. third goes to the
                    // first.
                    composeState = (ComposeState) this.fourth;
                    // The nine callbacks are passed in the same order they were remembered,
                    // followed by the two nested lambdas (each with a fixed key) and then the
                    // locally built modifier. Both nested lambdas receive the fragment and the
                    // same MutableState as second, so they read the same ChooseByUiState source as
                    // the screen.
                    SecondPhoneChooseByScreenKt.SecondPhoneChooseByContent(chooseByUiState, lazyAction, fragmentAction, phoneCallback, dispatch, thunk, dispatchFunction, validationCallback, regionsUpdate, actionCallback, dialogAction, ComposableLambdaFactory.rememberLambda(-69583870, new ComposableLambdaScreen(secondPhoneChooseByFragment, (ComposeState) this.third, (MutableState) this.second), composer), ComposableLambdaFactory.rememberLambda(375953441, new DelegatingComposable(secondPhoneChooseByFragment, composeState, (MutableState) this.second), composer), modifier, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for kinds 0 and 1. The int i argument is not stored, and kind is taken from the last
     * parameter. first is declared as Object so it can carry either a File or a List.
     */
    public SecondPhoneChooseByContent(Object first, ComposeLambdaHolder second, ComposeLambdaHolder third, Modifier fourth, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Always yields kind 2. uiState becomes second, which is read on every pass. primaryState and
     * secondaryState become third and fourth and are cast to ComposeState in invoke.
     */
    public SecondPhoneChooseByContent(SecondPhoneChooseByFragment fragment, MutableState uiState, MutableState primaryState, MutableState secondaryState) {
        this.kind = 2;
        this.second = uiState;
        this.third = primaryState;
        this.fourth = secondaryState;
        this.first = fragment;
    }
}
