/*
 * Renders the number filter screen for a SecondPhoneNumbersByPlatformFragment as a composable
 * body. Each run reads the current NumberUiState from the held state, remembers a function
 * reference to the fragment's onAction, and passes both to NumberFilterScreen with a full-size
 * modifier; when the composer allows it, the group is skipped instead.
 */
package com.velrato.feature.second_phone.api.ui.number.by_platform;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.reflect.KFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ModifierDefaults;
import app.ui.compose3.SizeModifiers;

import app.numbers.NumberUiState;

import capability.lambdas.NumberScreensKt;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class SecondPhoneNumbersContentLambda implements Function2 {
    public final SecondPhoneNumbersByPlatformFragment fragment;
    public final State state;

    public SecondPhoneNumbersContentLambda(SecondPhoneNumbersByPlatformFragment secondPhoneNumbersByPlatformFragment, MutableState mutableState) {
        this.fragment = secondPhoneNumbersByPlatformFragment;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object $changed, Object anonymousObject) {
        Composer composer = (Composer) $changed;
        int flags = (Integer) anonymousObject;
        // The first argument is false only when the low two bits of flags equal 2, so flags 2
        // gives false and flags 3 gives true; shouldExecute weighs this with bit 0 to decide
        // whether the body runs.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Modifier fill_max_size = SizeModifiers.fillMaxSize(ModifierDefaults.DEFAULT);
            // Reading the state inside composition means a new value runs this body again; the
            // value must be a NumberUiState or the cast throws.
            NumberUiState value = (NumberUiState) this.state.getValue();
            SecondPhoneNumbersByPlatformFragment secondPhoneNumbersByPlatformFragment = this.fragment;
            boolean changed = composer.changedInstance(secondPhoneNumbersByPlatformFragment);
            Object thisObj = composer.rememberedValue();

            // Reuses the remembered function reference unless the fragment changed.
            if (changed || thisObj == Composer.Companion.getEmpty()) {
                // Bound to the fragment, the reference names onAction by its JVM signature, which
                // takes one Actions value and returns void.
                thisObj = new SecondPhoneNumbersByPlatformFragment$ComposeContent$3$1$1(1, secondPhoneNumbersByPlatformFragment, SecondPhoneNumbersByPlatformFragment.class, "onAction", "onAction(Lcom/velrato/feature/second_phone/internal/ui/number/by_platform/SecondPhoneNumbersByPlatformContract$Actions;)V", 0);
                composer.updateRememberedValue(thisObj);
            }

            // The remembered object must implement both KFunction and Function1, or these
            // casts throw.
            NumberScreensKt.NumberFilterScreen(value, (Function1) (KFunction) thisObj, fill_max_size, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
