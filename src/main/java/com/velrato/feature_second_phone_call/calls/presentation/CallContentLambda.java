/*
 * Supplies the composable content of the call activity. Each run reads the activity's
 * CallViewModel, then builds or reuses eight callbacks in a fixed sequence: seven function
 * references to activity methods and one ToastLayoutFunction. It passes them, with the fill value
 * from SizeModifiers, to CallScreen. Every callback is keyed on the same activity instance, so a
 * new activity replaces all eight together. Remembered values are matched by their position in the
 * composition, so the sequence of remember steps must stay the same on every run; adding one
 * conditionally would shift every later slot.
 */
package com.velrato.feature_second_phone_call.calls.presentation;

import androidx.compose.runtime.Composer;

import app.di.ToastLayoutFunction;

import com.velrato.feature_second_phone_call.calls.presentation.ui.CallScreenKt2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose3.ColorScheme;
import app.ui.compose3.SizeModifiers;

import reflection.ActionHandler;

public final class CallContentLambda implements Function2 {
    public final CallActivity activity;

    public CallContentLambda(CallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        int stable = CallActivity.stable;
        // The same two values the other content lambdas test are passed here in reverse order.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            ColorScheme colorScheme = SizeModifiers.fill;
            CallActivity callActivity = this.activity;
            CallViewModel viewModel = callActivity.getViewModel();
            boolean answerChanged = composer.F(callActivity);
            Object answerReference = composer.D();
            // One empty marker is read once and compared against every stored slot below.
            Composer.Companion.a composerEmptyValue = Composer.Companion.a;
            // Each callback is created once and remembered across recompositions
            if (answerChanged || answerReference == composerEmptyValue) {
                // Arity 0 reference bound to this activity; the screen invokes it with no
                // arguments to run answerCall.
                CallActivity$createContentView$1$1$1$1$1$1 created = new CallActivity$createContentView$1$1$1$1$1$1(0, callActivity, CallActivity.class, "answerCall", "answerCall()V", 0);
                composer.u(created);
                answerReference = created;
            }
            ActionHandler actionHandler = (ActionHandler) answerReference;
            boolean cancelChanged = composer.F(callActivity);
            Object cancelReference = composer.D();
            if (cancelChanged || cancelReference == composerEmptyValue) {
                CallActivity$createContentView$1$1$1$1$2$1 created = new CallActivity$createContentView$1$1$1$1$2$1(0, callActivity, CallActivity.class, "cancelCall", "cancelCall()V", 0);
                composer.u(created);
                cancelReference = created;
            }
            ActionHandler actionHandler2 = (ActionHandler) cancelReference;
            // Each of the eight blocks repeats the same read, compare and store, one slot per
            // callback.
            boolean hangUpChanged = composer.F(callActivity);
            Object hangUpReference = composer.D();
            if (hangUpChanged || hangUpReference == composerEmptyValue) {
                CallActivity$createContentView$1$1$1$1$3$1 created = new CallActivity$createContentView$1$1$1$1$3$1(0, callActivity, CallActivity.class, "hangUp", "hangUp()V", 0);
                composer.u(created);
                hangUpReference = created;
            }
            ActionHandler actionHandler3 = (ActionHandler) hangUpReference;
            boolean finishChanged = composer.F(callActivity);
            Object finishReference = composer.D();
            if (finishChanged || finishReference == composerEmptyValue) {
                // Bound to finish() on this activity.
                CallActivity$createContentView$1$1$1$1$4$1 created = new CallActivity$createContentView$1$1$1$1$4$1(0, callActivity, CallActivity.class, "finish", "finish()V", 0);
                composer.u(created);
                finishReference = created;
            }
            ActionHandler actionHandler4 = (ActionHandler) finishReference;
            boolean noBalanceChanged = composer.F(callActivity);
            Object noBalanceReference = composer.D();
            if (noBalanceChanged || noBalanceReference == composerEmptyValue) {
                // Arity 2: showNoBalance and checkPermissionAndMakeCall each take two Strings,
                // which is why both are cast to Function2 below.
                CallActivity$createContentView$1$1$1$1$5$1 created = new CallActivity$createContentView$1$1$1$1$5$1(2, callActivity, CallActivity.class, "showNoBalance", "showNoBalance(Ljava/lang/String;Ljava/lang/String;)V", 0);
                composer.u(created);
                noBalanceReference = created;
            }
            ActionHandler actionHandler5 = (ActionHandler) noBalanceReference;
            boolean makeCallChanged = composer.F(callActivity);
            Object makeCallReference = composer.D();
            if (makeCallChanged || makeCallReference == composerEmptyValue) {
                CallActivity$createContentView$1$1$1$1$6$1 created = new CallActivity$createContentView$1$1$1$1$6$1(2, callActivity, CallActivity.class, "checkPermissionAndMakeCall", "checkPermissionAndMakeCall(Ljava/lang/String;Ljava/lang/String;)V", 0);
                composer.u(created);
                makeCallReference = created;
            }
            ActionHandler actionHandler6 = (ActionHandler) makeCallReference;
            // toggleSpeaker takes no arguments, so this reference has arity 0 like the call
            // controls.
            boolean speakerChanged = composer.F(callActivity);
            Object speakerReference = composer.D();
            if (speakerChanged || speakerReference == composerEmptyValue) {
                CallActivity$createContentView$1$1$1$1$7$1 created = new CallActivity$createContentView$1$1$1$1$7$1(0, callActivity, CallActivity.class, "toggleSpeaker", "toggleSpeaker()V", 0);
                composer.u(created);
                speakerReference = created;
            }
            ActionHandler actionHandler7 = (ActionHandler) speakerReference;
            boolean toastChanged = composer.F(callActivity);
            Object toastReference = composer.D();
            if (toastChanged || toastReference == composerEmptyValue) {
                // Unlike the others, this slot holds a ToastLayoutFunction built from the activity
                // and 1, created and stored directly; it is the screen's only Function1.
                toastReference = new ToastLayoutFunction(callActivity, 1);
                composer.u(toastReference);
            }
            // Argument order differs from creation order: the toast callback goes between hang-up
            // and finish. Each cast must match the arity the screen expects: 0 for answer, cancel,
            // hang-up, finish and speaker, 1 for toast, 2 for no-balance and make-call.
            CallScreenKt2.CallScreen(viewModel, (Function0) actionHandler, (Function0) actionHandler2, (Function0) actionHandler3, (Function1) toastReference, (Function0) actionHandler4, (Function2) actionHandler5, (Function2) actionHandler6, (Function0) actionHandler7, colorScheme, composer, 805306368);
        } else {
            // Reached when the test on the changed flags fails; no callbacks are read or created
            // then.
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
