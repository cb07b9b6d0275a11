/*
 * Builds one of three kinds of content from a single captured target, chosen by kind. Kind 0 draws
 * a tinted icon in a fixed-size clickable box whose text label is exposed through semantics. Kind
 * 1 hosts a PanelLambda inside ThemeHost. Any other kind emits a full-size box layout node and
 * composes the forgot-password screen inside it. Each branch runs only when shouldExecute allows;
 * otherwise it skips to the end of its group.
 */
package app.composables;

import androidx.compose.foundation.layout.BoxKt;
import input.InteractionSourceFactory;

import app.callbacks2.Clickable;
import app.callbacks2.OutlineViewLookup;

import layout.FillSize;
import app.ui.compose3.SizeModifiers;

import graphics.TintFilter;

import measure.LayoutPolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;

import com.velrato.feature_auth.presentation.forgot.ForgotPasswordFragment;
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordScreenKt;
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordViewModel;

import material.ButtonBorder;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import composition.ComposerErrors;
import composition.ComposerSetters;
import composition.LocalValueMap;

import alignment.Placement;

import interaction.InteractionTracker;

import draw.PainterModifiers;

import semantics.ClickModifiers;
import semantics.SemanticsBlock;

import app.esim.theme.AppColors;
import app.esim.theme.ThemeHost;

import observers.ComposableLambdaFactory;

import panels.PanelLambda;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * target must be a Function0 for kind 0, an OutlineViewLookup for kind 1, and a
     * ForgotPasswordFragment for any other kind.
     */
    public ScreenContent(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.kind) {
            case 0: {
                final Function0 onClick = (Function0) this.target;
                final Composer composer3 = (Composer) p0;
                final int intValue3 = (Integer) p1;
                if (composer3.shouldExecute((intValue3 & 0x3) != 0x2, intValue3 & 0x1)) {
                    // The label is looked up by resource id on each run. Whether it has changed
                    // decides, further down, whether the semantics lambda is rebuilt.
                    final String b = StringResources_androidKt.stringResource(2131886997, composer3, 0);
                    // The box size comes from HistoryScreenKt.rowSpacing, the same value the
                    // history screen uses.
                    final Modifier b2 = SizeModifiers.sized(Modifier.a_2.a, HistoryScreenKt.rowSpacing);
                    // The value from composer3.rememberedValue() is used as is, unless it equals Composer.a_3.a.
                    // In that case InteractionSourceFactory.remember supplies one.
                    final Object interactionSource = composer3.rememberedValue();
                    final Composer.a_3.a empty = Composer.a_3.a;
                    // The click modifier receives the interaction tracker, an indication from
                    // ButtonBorder, a new SemanticsBlock and the captured onClick.
                    final Modifier k = Clickable.clickable(b2,
                            (InteractionTracker) (interactionSource == empty ? InteractionSourceFactory.remember(composer3) : interactionSource),
                            ButtonBorder.indication(6, 0L, false), false, null, new SemanticsBlock(0), onClick, 12);
                    // A new semantics lambda is built when composer3.changed(b) returns true or the
                    // stored value equals Composer.a_3.a. Otherwise the earlier instance is
                    // reused.
                    final boolean x = composer3.changed(b);
                    // This second rememberedValue read follows the first in a fixed order. Compose
                    // matches remembered values by call position, so inserting a remember between
                    // the two reads would pair each with a different stored value.
                    Object semanticsLambda = composer3.rememberedValue();
                    if (x || semanticsLambda == empty) {
                        semanticsLambda = new MultiCaseLambda(b, 0);
                        composer3.updateRememberedValue(semanticsLambda);
                    }
                    final Modifier b3 = ClickModifiers.semantics(k, false, (Function1) semanticsLambda);
                    // The icon is drawn through PainterFitLambda with a TintFilter in
                    // AppColors.iconColor.
                    final Painter b4 = PainterResources_androidKt.painterResource(2131231208, composer3, 0);
                    final long l = AppColors.iconColor;
                    final TintFilter tintFilter = new TintFilter(l, 5);
                    BoxKt.Box(PainterModifiers.paint(b3, new PainterFitLambda(0, b4, tintFilter)), composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final OutlineViewLookup outlineViewLookup = (OutlineViewLookup) this.target;
                final Composer composer = (Composer) p0;
                final int intValue = (Integer) p1;
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
                    // ThemeHost receives true and the panel lambda, which is registered under a
                    // fixed integer key.
                    ThemeHost.apply(true, ComposableLambdaFactory.rememberLambda(-1871589384, new PanelLambda(outlineViewLookup, 0), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) this.target;
                final Composer composer2 = (Composer) p0;
                final int intValue2 = (Integer) p1;
                if (composer2.shouldExecute((intValue2 & 0x3) != 0x2, intValue2 & 0x1)) {
                    // Emits a full-size box node that hosts the screen
                    final FillSize fill = SizeModifiers.fullSize;
                    // The layout policy, composition locals, hashed value and full-size modifier
                    // are all gathered before the node opens, because the setters below write them
                    // onto the node.
                    final LayoutPolicy layoutPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Placement.Presets.DEFAULT, false);
                    // Long.hashCode folds the 64-bit value into an int by XOR-ing its high and low
                    // halves.
                    final int e = Long.hashCode(composer2.o());
                    final LocalValueMap localValues = composer2.getCurrentCompositionLocalMap();
                    final Modifier c = ComposedModifierKt.c(composer2, fill);
                    ComposeUiNode.O.getClass();
                    final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.b;
                    if (composer2.getApplier() == null) {
                        ComposerErrors.reportMissingApplier();
                        // throw null raises NullPointerException if reportMissingApplier returns,
                        // so this branch never continues without an applier.
                        throw null;
                    }
                    // Everything from here to composer2.endNode() runs as one sequence: open, choose N
                    // or r, set properties, emit the screen, close. Keep the steps together and in
                    // this order.
                    composer2.startReusableNode();
                    // While inserting, a new node is built from the constructor; on later runs the
                    // existing node is reused instead.
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetters.set(composer2, layoutPolicy, ComposeUiNode.Companion.g);
                    ComposerSetters.set(composer2, localValues, ComposeUiNode.Companion.f);
                    ComposerSetters.set(composer2, e, ComposeUiNode.Companion.j);
                    ComposerSetters.apply(composer2, ComposeUiNode.Companion.k);
                    ComposerSetters.set(composer2, c, ComposeUiNode.Companion.d);
                    // The view model is read from the fragment's holder on each run.
                    ForgotPasswordScreenKt.ForgotPasswordScreen((ForgotPasswordViewModel)forgotPasswordFragment.viewModel.getValue(), composer2, 0);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
