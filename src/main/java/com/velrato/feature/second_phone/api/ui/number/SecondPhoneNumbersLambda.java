/*
 * Composes the number screen at full size. It reads the current number screen state from the
 * captured State and gives NumberScreen a remembered reference to the fragment's onAction, so
 * actions from the screen are handled by the fragment.
 */
package com.velrato.feature.second_phone.api.ui.number;

import app.secondphone.countries.NumberScreenKt;
import app.secondphone.state2.NumberScreenUiState;

import app.ui.compose3.ComposeModifierFactory;
import app.ui.compose3.SizeModifiers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.reflect.KFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class SecondPhoneNumbersLambda implements Function2 {

    public final SecondPhoneNumbersFragment fragment;

    public final State numbersState$delegate;

    public SecondPhoneNumbersLambda(SecondPhoneNumbersFragment secondPhoneNumbersFragment, MutableState composeState) {
        this.fragment = secondPhoneNumbersFragment;
        this.numbersState$delegate = composeState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Integer) obj2).intValue();
        // An unchanged, skippable call returns at once, leaving the remembered slot untouched.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier modifier = ComposeModifierFactory.create(SizeModifiers.fillMaxSize);
        // Reading the State during composition makes a new numbers state trigger recomposition.
        NumberScreenUiState numbersState = (NumberScreenUiState) this.numbersState$delegate.getValue();
        SecondPhoneNumbersFragment secondPhoneNumbersFragment = this.fragment;
        boolean changed = composer.changedInstance(secondPhoneNumbersFragment);
        Object value = composer.rememberedValue();
        // The onAction reference is rebuilt only on first composition or when a different fragment
        // instance is captured, so NumberScreen otherwise receives the same function object.
        if (changed || value == Composer.Companion.getEmpty()) {
            value = new SecondPhoneNumbersFragment$ComposeContent$3$1$1(1, secondPhoneNumbersFragment, SecondPhoneNumbersFragment.class,
                    "onAction",
                    "onAction(Lcom/velrato/feature/second_phone/internal/ui/number/SecondPhoneNumbersContract$Actions;)V",
                    0);
            composer.updateRememberedValue(value);
        }
        // The action callback goes through as a Function1, so each action the screen emits calls
        // the fragment's onAction with that action.
        NumberScreenKt.NumberScreen(numbersState, (Function1) ((KFunction) value), modifier, composer, 0);
        return Unit.INSTANCE;
    }
}
