/*
 * Runs one of four composable bodies as a Function2 of composer and changed flags, with the kind
 * and a single owner object fixed at construction. Kinds 0 and 1 honor the incoming flags and skip
 * to the group end when the composer says not to execute. Kinds 2 and 3 ignore the flags and pass
 * fixed ones. Kind 1 emits a layout node by hand: it builds the measure policy and modifier,
 * creates or reuses the node, sets its properties, then runs the stored content inside it.
 */
package app.ui.onboarding;

import androidx.compose.ui.Alignment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import app.callbacks2.BackgroundModifiers;
import app.esim.dialogs.AuthScreenKt;

import com.velrato.feature.second_phone.api.ui.number_info.SecondPhoneNumberInfoFragment;
import com.velrato.feature_onboarding.onboarding.OnboardingFragment;
import com.velrato.feature_onboarding.onboarding.ui.OnboardingScreenKt;

import graphics.ColorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.Arrangement;
import app.ui.compose3.BoxAligner;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import app.ui.compose3.MeasurePolicy2;
import app.ui.compose3.SizeModifiers;

import app.runtime.ChangedFlags;

import app.runtime.ComposerErrors;
import app.runtime.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;

public final class OnboardingComposeLambda implements Function2 {
    public final int kind;
    /**
     * Its type depends on kind: OnboardingFragment for 0, ComposableLambdaImpl for 1, Modifier for
     * 2 and SecondPhoneNumberInfoFragment for any other value. It is cast in invoke.
     */
    public final Object owner;

    public OnboardingComposeLambda(int flags, int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    public OnboardingComposeLambda(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer changedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int i = ((Number) obj2).intValue();
                // For example, an incoming 3 passes bit 1 and true. A 2 passes bit 0 and false,
                // and that leads to composer.skipToGroupEnd() instead of the screen.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    OnboardingFragment fragment = (OnboardingFragment) this.owner;
                    Modifier colorScheme = SizeModifiers.colorScheme;
                    // The fragment's view model is read through viewModel.getValue() each time
                    // this body runs and cast to OnboardingViewModel.
                    OnboardingScreenKt.OnboardingScreen((OnboardingViewModel) fragment.viewModel.getValue(), colorScheme, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    long backgroundColor = ColorUtils.toColor(4060351792L);
                    // The measure policy, composite key hash and local map are computed before the
                    // node starts, because the setters below apply them to it.
                    MeasurePolicy2 MeasurePolicy2 = BoxAligner.measurePolicy(Arrangement.vertical, Alignment.AlignmentCompanion.horizontal, composer2, 0);
                    int i2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
                    Modifier background = BackgroundModifiers.background(Modifier.Companion, backgroundColor, androidx.compose.ui.graphics.h_2.a);
                    Modifier materialized = ComposedModifierKt.c(composer2, background);
                    ComposeUiNode.O.getClass();
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    // Without an applier no node can be emitted, so this path ends with
                    // ComposerErrors.invalidApplier() before any node work begins.
                    if (composer2.getApplier() == null) {
                        ComposerErrors.invalidApplier();
                        throw null;
                    } else {
                        // startReusableNode opens the node, then createNode runs on first
                        // insertion or useNode on recomposition. The four setters act on that
                        // node, so they must follow it and come before the content and endNode.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        ComposerSetters.set(composer2, MeasurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposerSetters.set(composer2, compositionContext, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        ComposerSetters.set(composer2, i2, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposerSetters.set(composer2, materialized, ComposeUiNode.Companion.getSetModifier());
                        // The content runs with ColumnScopeInstance as its receiver, inside the
                        // node that carries the vertical measure policy set above.
                        changedFlags = 6;
                        ((ComposableLambdaImpl) this.owner).invoke(ColumnScopeInstance.INSTANCE, composer2, changedFlags);
                        composer2.endNode();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer c = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 2 passes the owner as the Modifier for InfoRow, with fixed flags from
                // updateChangedFlags(1).
                AuthScreenKt.InfoRow(ChangedFlags.updateChangedFlags(1), c, (Modifier) this.owner);
                return Unit.INSTANCE;
            // Every kind above 2 calls the info fragment's content with fixed flags.
            default:
                Composer c2 = (Composer) obj;
                ((Number) obj2).intValue();
                ((SecondPhoneNumberInfoFragment) this.owner).content(ChangedFlags.updateChangedFlags(1), c2);
                return Unit.INSTANCE;
        }
    }
}
