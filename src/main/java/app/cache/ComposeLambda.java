/*
 * Supplies the Compose content body for three screens, picked by switchingField: 0 shows the
 * verification end screen, 1 the security unlock screen, and any other value the sign-in screen
 * inside a box layout node. Each case first asks the composer whether it must run, based on the
 * changed flags, and otherwise skips to the group end. The unlock and sign-in cases build their
 * click callbacks through remembered slots keyed on the fragment instance, so callbacks are
 * rebuilt only when the fragment changes or nothing was stored yet.
 */
package app.cache;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import app.serialization2.ActionTypeContent;
import app.serialization2.PaymentRepository;
import app.callbacks2.BiometricFunction0;
import app.hilt.ui.ActionFunction1;
import app.ui.compose3.SizeModifiers;
import app.ui3.SlideAnimFragment;

import com.velrato.feature_auth.presentation.signin.SignInFragment;
import com.velrato.feature_auth.presentation.signin.SignInScreenKt;
import com.velrato.feature_auth.presentation.signin.SignInViewModel;
import com.velrato.feature_security.presentation.SecurityUnlockFragment;
import com.velrato.feature_security.presentation.unlock.SecurityUnlockViewModel;
import com.velrato.feature_security.presentation.unlock.ui.SecurityUnlockScreenKt;
import com.velrato.feature_verification.verification_end.VerificationEndFragment;
import com.velrato.feature_verification.verification_end.ui.VerificationEndScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.composeutil.ComposerErrors;
import app.composeutil.ComposerSetters;

public final class ComposeLambda implements Function2 {
    public final int switchingField;
    public final SlideAnimFragment receiver;

    /**
     * The receiver is cast per case, so a receiver that does not match the chosen case fails with
     * a ClassCastException when invoked.
     */
    public ComposeLambda(SlideAnimFragment receiver, int switchingField) {
        this.switchingField = switchingField;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (switchingField) {
            case 0: {
                VerificationEndFragment fragment = (VerificationEndFragment) this.receiver;
                Composer composer = (Composer) value;
                int flags = (Integer) changed;
                // The arguments are bit 0 of flags and whether the low two bits differ from 2. For
                // flags 2 the second is false; for flags 3 it is true and the first is 1. When the
                // call returns false, only composer.skipToGroupEnd() runs.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    I.J_2 colors = SizeModifiers.screenModifier;
                    // Passes the screen's view model and the shared screen modifier from
                    // SizeModifiers; the last argument is a fixed constant, not derived from
                    // flags.
                    VerificationEndScreenKt.VerificationEndScreen((VerificationEndViewModel) fragment.viewModel.getValue(), colors, composer, 0x30);
                } else {
                    // Runs when shouldExecute returns false, leaving the previously composed
                    // output of this group in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SecurityUnlockFragment fragment = (SecurityUnlockFragment) this.receiver;
                Composer composer = (Composer) value;
                int flags = (Integer) changed;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    I.J_2 colors = SizeModifiers.screenModifier;
                    SecurityUnlockViewModel viewModel = (SecurityUnlockViewModel) fragment.viewModel.getValue();
                    // Each remember block reads and writes the next slot in turn, so the three
                    // blocks must keep this order; moving one would hand it another block's stored
                    // callback.
                    boolean fragmentChanged = composer.changedInstance(fragment);
                    Object saved = composer.rememberedValue();
                    Composer.a_3.a empty = Composer.a_3.a;
                    // A new callback is stored when the fragment instance differs from the last
                    // composition or the slot holds the empty sentinel, as on first composition;
                    // otherwise the stored one is reused.
                    if (fragmentChanged || saved == empty) {
                        saved = new PaymentRepository(fragment, 1);
                        composer.updateRememberedValue(saved);
                    }
                    Function0 function = (Function0) saved;
                    boolean fragmentChanged1 = composer.changedInstance(fragment);
                    Object saved1 = composer.rememberedValue();
                    if (fragmentChanged1 || saved1 == empty) {
                        saved1 = new BiometricFunction0(fragment, 1);
                        composer.updateRememberedValue(saved1);
                    }
                    Function0 function1 = (Function0) saved1;
                    boolean fragmentChanged2 = composer.changedInstance(fragment);
                    Object saved2 = composer.rememberedValue();
                    if (fragmentChanged2 || saved2 == empty) {
                        saved2 = new ActionFunction1(fragment, 0);
                        composer.updateRememberedValue(saved2);
                    }
                    // The remembered callbacks go in slot order: the PaymentRepository one, then
                    // the BiometricFunction0 one, then the ActionFunction1 one, the last typed as
                    // Function1.
                    SecurityUnlockScreenKt.SecurityUnlockScreen(viewModel, function, function1, (Function1) saved2, colors, composer, 0x6000);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                SignInFragment fragment = (SignInFragment) this.receiver;
                Composer composer = (Composer) value;
                int flags = (Integer) changed;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    I.J_2 colors = SizeModifiers.screenModifier;
                    // The steps below emit one layout node by hand: the measure policy, hash and
                    // current composition locals are gathered first, then written to the node once
                    // it is created or reused.
                    a1.z_2 measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(C0.b_2.a_2.a, false);
                    // The long from composer.o() is folded to an int by Long.hashCode, high 32
                    // bits XOR low 32 bits; for 0x100000002 that gives 1 XOR 2 = 3.
                    int hashCode = Long.hashCode(composer.o());
                    l0.u0_2 compositionContext = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.c(composer, colors);
                    ComposeUiNode.O.getClass();
                    Function0<ComposeUiNode> factory = ComposeUiNode.Companion.b;
                    if (composer.getApplier() == null) {
                        ComposerErrors.reportInvalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // While inserting, the node is created from the factory; on recomposition the
                    // existing node is reused, so the setters below update it in place.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.g);
                    ComposerSetters.set(composer, compositionContext, ComposeUiNode.Companion.f);
                    ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.j);
                    ComposerSetters.update(composer, ComposeUiNode.Companion.k);
                    ComposerSetters.set(composer, modifier, ComposeUiNode.Companion.d);
                    // The sign-in screen is composed after the node is opened and before endNode,
                    // so it becomes that node's child content.
                    SignInViewModel viewModel = fragment.getViewModel();
                    boolean fragmentChanged = composer.changedInstance(fragment);
                    Object saved = composer.rememberedValue();
                    Composer.a_3.a empty = Composer.a_3.a;
                    if (fragmentChanged || saved == empty) {
                        saved = new ActionTypeContent(fragment, 2);
                        composer.updateRememberedValue(saved);
                    }
                    Function0 function = (Function0) saved;
                    boolean fragmentChanged1 = composer.changedInstance(fragment);
                    Object saved1 = composer.rememberedValue();
                    if (fragmentChanged1 || saved1 == empty) {
                        saved1 = new PaymentRepository(fragment, 4);
                        composer.updateRememberedValue(saved1);
                    }
                    Function0 function1 = (Function0) saved1;
                    boolean fragmentChanged2 = composer.changedInstance(fragment);
                    Object saved2 = composer.rememberedValue();
                    if (fragmentChanged2 || saved2 == empty) {
                        saved2 = new BiometricFunction0(fragment, 3);
                        composer.updateRememberedValue(saved2);
                    }
                    SignInScreenKt.SignInScreen(viewModel, function, function1, (Function0) saved2, composer, 0);
                    // Closes the node opened by startReusableNode; every run that opens it must
                    // reach this call.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
