/*
 * No-argument callback whose kind picks one of two actions on its two stored objects. Kind 0 asks
 * a FocusRequester for focus and then shows the keyboard; any other kind passes a message's key to
 * a one-argument function. Both branches return Unit.
 */
package app.ui.compose2;

import app.hilt.fragment.MessageUiState;

import androidx.compose.ui.focus.FocusRequester;

import keyboard.KeyboardController;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    /**
     * For 0, first is a KeyboardController that may be null and second a FocusRequester; for any
     * other value, first is a Function1 and second a MessageUiState.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunner(int kind, Object a, Object b) {
        this.kind = kind;
        this.first = a;
        this.second = b;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                KeyboardController keyboardController = (KeyboardController) first;
                FocusRequester focusRequester = (FocusRequester) second;
                // Request focus, swallowing any failure, then show the keyboard
                try {
                    Result.Companion companion = Result.b;
                    FocusRequester defaultRequester = FocusRequester.getDefault();
                    focusRequester.requestFocus();
                } catch (Throwable error) {
                    Result.Companion companion = Result.b;
                    kotlin.c_2.a(error);
                }
                // A null controller skips showing the keyboard but the call still returns Unit.
                if (keyboardController != null) {
                    keyboardController.show();
                }
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so a mismatched pair of objects fails on these
            // casts.
            default:
                ((Function1) first).invoke(((MessageUiState) second).getKey());
                return Unit.INSTANCE;
        }
    }
}
