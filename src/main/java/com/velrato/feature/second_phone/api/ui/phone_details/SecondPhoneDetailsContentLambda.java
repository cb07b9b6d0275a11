/*
 * Builds the second phone details screen. Each composition reads a UiState and a PurchaseUiState
 * from two MutableStates, then fetches fourteen callbacks from the composer and passes them, after
 * both states, to SecondPhoneDetailsContent. The first callback is a function reference to
 * handleAction on the purchase view model the fragment returns; the other thirteen are objects
 * built from the fragment and an int. The composer hands back remembered values in the order they
 * are asked for, so these steps must run in the same order on every composition. When the composer
 * says nothing needs to run, the group is skipped.
 */
package com.velrato.feature.second_phone.api.ui.phone_details;

import validation.FragmentFunction1;
import validation.ValidationCallbackFactory;

import app.bonus.progress.ComposeStateLambda;

import lambdas.ActionTypeContent;

import functions.FragmentCallback0;
import functions.FragmentFunction0;
import app.lambdas3.SwitchFunction0;

import app.indicator.ComposeActionCallback;

import panels.OnboardingPanelKt;

import R.ActionCallbackFactory;
import R.TextLinkAction;

import androidx.compose.runtime.Composer;

import app.onboarding.ui.DispatchAction;

import kotlin.reflect.KFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import purchase.UiState;

import app.discount3.SecondPhoneDetailsKt;

import app.esim.ui3.DialogAction;

import app.discount.model.PurchaseUiState;

public final class SecondPhoneDetailsContentLambda implements Function2 {
    public final SecondPhoneDetailsFragment fragment;
    public final MutableState paywallState;
    public final MutableState uiState;

    /**
     * The second argument is stored in uiState and the third in paywallState; swapping them at the
     * call site makes the casts in invoke throw ClassCastException.
     */
    public SecondPhoneDetailsContentLambda(SecondPhoneDetailsFragment secondPhoneDetailsFragment, MutableState state, MutableState purchaseState) {
        this.fragment = secondPhoneDetailsFragment;
        this.uiState = state;
        this.paywallState = purchaseState;
    }

    @Override
    public final Object invoke(Object $changed, Object anonymousObject) {
        Composer composer = (Composer) $changed;
        int flags = (Integer) anonymousObject;
        // The first argument is false only when flags & 3 equals 2, as with flags 2, which lets
        // the composer skip the body.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Both states are read inside composition, so a new value in either one runs this body
            // again.
            UiState uiStateValue = (UiState) this.uiState.getValue();
            PurchaseUiState purchaseState = (PurchaseUiState) this.paywallState.getValue();
            SecondPhoneDetailsFragment fragment = this.fragment;
            // The view model is fetched from the fragment on every run; if a different instance
            // comes back, changedInstance reports it and the handleAction reference is rebuilt
            // around the new one.
            SecondPhonePurchaseViewModel model = fragment.getPurchaseViewModel();
            boolean modelChanged = composer.changedInstance(model);
            Object rememberedAction = composer.rememberedValue();
            // The empty marker is fetched once and compared with every slot below; a slot holds it
            // only until its first value is stored.
            Object empty = Composer.Companion.getEmpty();

            // Each callback is remembered and only recreated when its receiver changed.
            if (modelChanged || rememberedAction == empty) {
                SecondPhoneDetailsFragment$ComposeContent$3$1$1 reference = new SecondPhoneDetailsFragment$ComposeContent$3$1$1(1,
                        model, SecondPhonePurchaseViewModel.class, "handleAction",
                        "handleAction(Lcom/velrato/feature/second_phone/api/ui/phone_details/SecondPhonePurchaseContract$Actions;)V",
                        0);
                composer.updateRememberedValue(reference);
                rememberedAction = reference;
            }
            // The remembered reference must be both a KFunction and a Function1, or this cast
            // throws.
            Function1 onAction = (Function1) (KFunction) rememberedAction;

            // From here on, each callback checks changedInstance on the fragment rather than on
            // the view model, so each one is rebuilt only when the fragment instance differs from
            // the one seen in its slot last time.
            boolean validationChanged = composer.changedInstance(fragment);
            Object rememberedValidation = composer.rememberedValue();
            if (validationChanged || rememberedValidation == empty) {
                // Each object below is built from the fragment and an int and is then reused
                // unchanged until the fragment instance changes.
                rememberedValidation = new ValidationCallbackFactory(fragment, 5);
                composer.updateRememberedValue(rememberedValidation);
            }
            Function0 validationCallback = (Function0) rememberedValidation;

            boolean dispatchChanged = composer.changedInstance(fragment);
            Object rememberedDispatch = composer.rememberedValue();
            if (dispatchChanged || rememberedDispatch == empty) {
                rememberedDispatch = new DispatchAction(fragment, 1);
                composer.updateRememberedValue(rememberedDispatch);
            }
            Function0 dispatchCallback = (Function0) rememberedDispatch;

            boolean stateChanged = composer.changedInstance(fragment);
            Object rememberedState = composer.rememberedValue();
            if (stateChanged || rememberedState == empty) {
                rememberedState = new ComposeStateLambda(fragment, 5);
                composer.updateRememberedValue(rememberedState);
            }
            Function0 stateCallback = (Function0) rememberedState;

            boolean fragmentFunctionChanged = composer.changedInstance(fragment);
            Object rememberedFragmentFunction = composer.rememberedValue();
            if (fragmentFunctionChanged || rememberedFragmentFunction == empty) {
                rememberedFragmentFunction = new FragmentFunction0(fragment, 7);
                composer.updateRememberedValue(rememberedFragmentFunction);
            }
            Function0 fragmentFunctionCallback = (Function0) rememberedFragmentFunction;

            boolean fragmentCallbackChanged = composer.changedInstance(fragment);
            Object rememberedFragmentCallback = composer.rememberedValue();
            if (fragmentCallbackChanged || rememberedFragmentCallback == empty) {
                rememberedFragmentCallback = new FragmentCallback0(fragment, 6);
                composer.updateRememberedValue(rememberedFragmentCallback);
            }
            Function0 fragmentCallback = (Function0) rememberedFragmentCallback;

            boolean consumerChanged = composer.changedInstance(fragment);
            Object rememberedConsumer = composer.rememberedValue();
            if (consumerChanged || rememberedConsumer == empty) {
                // This is the only fragment-built callback cast to Function1; all the others are
                // cast to Function0, and a mismatch in either direction throws ClassCastException.
                rememberedConsumer = new FragmentFunction1(fragment, 6);
                composer.updateRememberedValue(rememberedConsumer);
            }
            Function1 consumerCallback = (Function1) rememberedConsumer;

            boolean textLinkChanged = composer.changedInstance(fragment);
            Object rememberedTextLink = composer.rememberedValue();
            if (textLinkChanged || rememberedTextLink == empty) {
                rememberedTextLink = new TextLinkAction(fragment, 1);
                composer.updateRememberedValue(rememberedTextLink);
            }
            Function0 textLinkCallback = (Function0) rememberedTextLink;

            boolean indicatorChanged = composer.changedInstance(fragment);
            Object rememberedIndicator = composer.rememberedValue();
            if (indicatorChanged || rememberedIndicator == empty) {
                rememberedIndicator = new ComposeActionCallback(fragment, 6);
                composer.updateRememberedValue(rememberedIndicator);
            }
            Function0 indicatorCallback = (Function0) rememberedIndicator;

            boolean actionTypeChanged = composer.changedInstance(fragment);
            Object rememberedActionType = composer.rememberedValue();
            if (actionTypeChanged || rememberedActionType == empty) {
                rememberedActionType = new ActionTypeContent(fragment, 4);
                composer.updateRememberedValue(rememberedActionType);
            }
            Function0 actionTypeCallback = (Function0) rememberedActionType;

            boolean panelChanged = composer.changedInstance(fragment);
            Object rememberedPanel = composer.rememberedValue();
            if (panelChanged || rememberedPanel == empty) {
                rememberedPanel = new OnboardingPanelKt(fragment, 4);
                composer.updateRememberedValue(rememberedPanel);
            }
            Function0 panelCallback = (Function0) rememberedPanel;

            boolean switchChanged = composer.changedInstance(fragment);
            Object rememberedSwitch = composer.rememberedValue();
            if (switchChanged || rememberedSwitch == empty) {
                rememberedSwitch = new SwitchFunction0(fragment, 3);
                composer.updateRememberedValue(rememberedSwitch);
            }
            Function0 switchCallback = (Function0) rememberedSwitch;

            boolean actionCallbackChanged = composer.changedInstance(fragment);
            Object rememberedActionCallback = composer.rememberedValue();
            if (actionCallbackChanged || rememberedActionCallback == empty) {
                rememberedActionCallback = new ActionCallbackFactory(fragment, 8);
                composer.updateRememberedValue(rememberedActionCallback);
            }
            Function0 actionCallback = (Function0) rememberedActionCallback;

            boolean dialogChanged = composer.changedInstance(fragment);
            Object rememberedDialog = composer.rememberedValue();
            if (dialogChanged || rememberedDialog == empty) {
                rememberedDialog = new DialogAction(fragment, 4);
                composer.updateRememberedValue(rememberedDialog);
            }

            // Arguments are positional: after the two states come onAction, then the thirteen
            // fragment-built callbacks in the order they were remembered. Twelve of them share the
            // Function0 type, so swapping two still compiles but hands each action to the wrong
            // parameter.
            SecondPhoneDetailsKt.SecondPhoneDetailsContent(uiStateValue, purchaseState, onAction, validationCallback,
                    dispatchCallback, stateCallback, fragmentFunctionCallback, fragmentCallback, consumerCallback,
                    textLinkCallback, indicatorCallback, actionTypeCallback, panelCallback, switchCallback,
                    actionCallback, (Function0) rememberedDialog, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
