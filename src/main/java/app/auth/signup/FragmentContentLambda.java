/*
 * Compose content lambda that picks one of two screens by caseIndex. Index 0 wraps the sign-up
 * screen in a Box layout node and gives it three callbacks remembered against the fragment. Any
 * other index renders the unauthorized-purchase screen with that fragment's view model. invoke
 * unboxes the Integer change flags and forwards them to invoke2, which casts fragment to the
 * concrete type for its case, so a mismatched pair fails with ClassCastException.
 */
package app.auth.signup;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import app.callbacks2.ChildViewLookup;
import app.secondphone.state.MultiCaseCallback;
import app.ui.common.ViewLookupLambda;
import app.ui.compose3.ColorScheme;
import app.ui.compose3.SizeModifiers;
import app.ui3.SlideAnimFragment;

import alignment.Alignment;

import layout.MeasurePolicy;

import com.velrato.feature_auth.presentation.signup.SignUpFragment;
import com.velrato.feature_auth.presentation.signup.SignUpScreenKt;
import com.velrato.feature_auth.presentation.signup.SignUpViewModel;
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseFragment;
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseViewModel;
import com.velrato.feature_unauthorized_purchase.presentation.ui.UnauthorizedPurchaseScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposerErrors;
import runtime.ComposerSetters;
import runtime.CompositionContext;

public final class FragmentContentLambda implements Function2 {
    /**
     * caseIndex must match the runtime type of fragment: 0 needs a SignUpFragment, and any other
     * value needs an UnauthorizedPurchaseFragment.
     */
    public FragmentContentLambda(SlideAnimFragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    private final Object invoke2(Object obj, int i) {
        switch (this.caseIndex) {
            case 0:
                final SignUpFragment signUpFragment = (SignUpFragment) this.fragment;
                Composer composer = (Composer) obj;
                // The body can be skipped only when the low two bits of i equal 2. For example, i
                // = 6 gives 2 and may skip, while i = 7 gives 3 and passes true.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    ColorScheme modifier = SizeModifiers.DEFAULT;
                    // Box measure policy anchored at TopStart, with propagateMinConstraints false.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.AlignmentCompanion.TopStart, false);
                    int n = Long.hashCode(composer.o());
                    CompositionContext compositionContext = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.c(composer, modifier);
                    ComposeUiNode.O.getClass();
                    kotlin.jvm.functions.Function0 function0 = ComposeUiNode.Companion.b;
                    // Emitting a node needs an applier; if none is set, the error is reported and
                    // this branch throws instead of creating a node.
                    if (composer.getApplier() == null) {
                        ComposerErrors.reportInvalidApplier();
                        throw null;
                    }
                    // startReusableNode must be matched by the endNode after SignUpScreen. During
                    // insertion a new node is built from the factory; otherwise the existing node
                    // is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(function0);
                    } else {
                        composer.useNode();
                    }
                    final kotlin.jvm.functions.Function2 function2 = ComposeUiNode.Companion.g;
                    // The set calls hand the measure policy, composition locals, hash n and
                    // modifier to the node, each with its own setter from ComposeUiNode.Companion.
                    ComposerSetters.set(composer, measurePolicy, function2);
                    final kotlin.jvm.functions.Function2 function3 = ComposeUiNode.Companion.f;
                    ComposerSetters.set(composer, compositionContext, function3);
                    final kotlin.jvm.functions.Function2 function4 = ComposeUiNode.Companion.j;
                    ComposerSetters.set(composer, n, function4);
                    final kotlin.jvm.functions.Function2 function5 = ComposeUiNode.Companion.k;
                    ComposerSetters.apply(composer, function5);
                    final kotlin.jvm.functions.Function2 function6 = ComposeUiNode.Companion.d;
                    ComposerSetters.set(composer, modifier2, function6);
                    SignUpViewModel viewModel = signUpFragment.getViewModel();
                    // The three remembered lambdas follow one pattern: the slot's value is reused
                    // unless the fragment instance changed or the slot holds Composer.Companion.a.
                    // Slots are read by position, so these blocks must keep their order and count
                    // on every pass.
                    boolean changed = composer.changedInstance(signUpFragment);
                    Object value = composer.rememberedValue();
                    if (changed || value == Composer.Companion.a) {
                        value = new MultiCaseCallback(signUpFragment, 4);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function02 = (Function0) value;
                    boolean F = composer.changedInstance(signUpFragment);
                    Object config = composer.rememberedValue();
                    if (F || config == Composer.Companion.a) {
                        config = new ViewLookupLambda(signUpFragment, 1);
                        composer.updateRememberedValue(config);
                    }
                    Function0 function03 = (Function0) config;
                    boolean changed2 = composer.changedInstance(signUpFragment);
                    Object value2 = composer.rememberedValue();
                    if (changed2 || value2 == Composer.Companion.a) {
                        value2 = new ChildViewLookup(signUpFragment, 4);
                        composer.updateRememberedValue(value2);
                    }
                    // The three callbacks fill the positions that SignUpScreenLambda names
                    // onTelegramClick, onGoogleClick and onBinanceClick, and the changed flags are
                    // 0.
                    SignUpScreenKt.SignUpScreen(viewModel, function02, function03, (Function0) value2, composer, 0);
                    composer.endNode();
                } else {
                    // On a skipped pass the previous output is kept and no node is emitted.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any caseIndex other than 0 lands here. No node is emitted, and the screen
                // receives SizeModifiers.DEFAULT and the constant flags 48.
                UnauthorizedPurchaseFragment unauthorizedPurchaseFragment = (UnauthorizedPurchaseFragment) this.fragment;
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((i & 3) != 2, i & 1)) {
                    ColorScheme modifier3 = SizeModifiers.DEFAULT;
                    UnauthorizedPurchaseViewModel unauthorizedPurchaseViewModel = (UnauthorizedPurchaseViewModel) unauthorizedPurchaseFragment.viewModel.getValue();
                    UnauthorizedPurchaseScreenKt.UnauthorizedPurchaseScreen(unauthorizedPurchaseViewModel, modifier3, composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both branches unbox the same way, so obj2 must be a non-null Integer or the call throws.
        switch (this.caseIndex) {
            case 0:
                return this.invoke2(obj, ((Integer) obj2).intValue());
            default:
                return this.invoke2(obj, ((Integer) obj2).intValue());
        }
    }

    public final int caseIndex;
    public final SlideAnimFragment fragment;
}
