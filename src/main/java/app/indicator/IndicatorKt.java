/*
 * Draws a horizontal row of i indicator boxes. Each box animates its size and colour toward
 * targets chosen by where it sits relative to the selected index i2. The caller's flags in i4 and
 * i5 are merged with the composer's per-value results into dirty and dirty1, and bits in i6 mark
 * omitted arguments that get defaults. When the flag test passes, the row node is emitted,
 * followed by one Box per index. In either case a MetricsContent holding the final arguments is
 * attached as the restart action.
 */
package app.indicator;

import androidx.compose.foundation.layout.BoxKt;
import alignment.Alignment;
import app.lambdas.AnimationSpecs;
import draw.DrawModifiers;
import app.ui.draw.ModifierPadding;
import app.callbacks2.BackgroundModifiers;
import graphics.ColorValue;
import app.ui.compose3.Arrangement;
import app.ui.compose3.PaddingModifiers;
import layout.RowLayout;
import app.ui.compose3.RowMeasurePolicy;
import app.ui.compose3.SizeModifiers;
import shape.Dimensions2;
import app.esim.theme.AppColors;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.ComposeState;
import runtime.ComposerErrors;
import runtime.ComposerSetters;
import runtime.CompositionContext;

import org.jetbrains.annotations.Nullable;

public final class IndicatorKt {
    /**
     * As the body uses them: i is the loop bound, i2 the selected index, f the base size, f2 the
     * gap between boxes, j and j2 the highlighted and plain colours, i3 the value fed to both
     * tweens, z the cumulative-highlight switch, f3 per-box padding, and z2 the choice between
     * drawBehind and background.
     */
    public static final void drawIndicators(@Nullable androidx.compose.ui.d_2 modifier, int i,
                                            int i2, float f, float f2, long j,
                                            long j2, int i3, boolean z,
                                            float f3, boolean z2,
                                            @Nullable androidx.compose.runtime.a_2 composer, int i4,
                                            int i5, int i6) {

        androidx.compose.runtime.a_2 startRestartGroup = composer.j(-1841092657);

        // Change flags are collected apart from the caller's, which are passed on unchanged on restart
        int dirty;
        // Each argument owns a bit pair in dirty. A set i6 bit fills the whole pair, and a pair
        // the caller left at zero gets 4 or 2 from the composer call for that value.
        if ((i6 & 1) != 0) {
            dirty = i4 | 6;
        } else if ((i4 & 6) == 0) {
            dirty = i4 | (startRestartGroup.X(modifier) ? 4 : 2);
        } else {
            dirty = i4;
        }

        // i and i2 have no default bit in i6, so only the caller's pair decides whether they are
        // checked.
        if ((i4 & 48) == 0) {
            dirty |= startRestartGroup.e(i) ? 32 : 16;
        }

        if ((i4 & 384) == 0) {
            dirty |= startRestartGroup.e(i2) ? 256 : 128;
        }

        if ((i6 & 8) != 0) {
            dirty |= 3072;
        } else if ((i4 & 3072) == 0) {
            dirty |= startRestartGroup.c(f) ? 2048 : 1024;
        }

        if ((i6 & 16) != 0) {
            dirty |= 24576;
        } else if ((i4 & 24576) == 0) {
            dirty |= startRestartGroup.c(f2) ? 16384 : 8192;
        }

        if ((i6 & 32) != 0) {
            dirty |= 196608;
        } else if ((i4 & 196608) == 0) {
            dirty |= startRestartGroup.f(j) ? 131072 : 65536;
        }

        if ((i6 & 64) != 0) {
            dirty |= 1572864;
        } else if ((i4 & 1572864) == 0) {
            dirty |= startRestartGroup.f(j2) ? 1048576 : 524288;
        }

        if ((i6 & 128) != 0) {
            dirty |= 12582912;
        } else if ((i4 & 12582912) == 0) {
            dirty |= startRestartGroup.e(i3) ? 8388608 : 4194304;
        }

        if ((i6 & 256) != 0) {
            dirty |= 100663296;
        } else if ((i4 & 100663296) == 0) {
            dirty |= startRestartGroup.b(z) ? 67108864 : 33554432;
        }

        if ((i6 & 512) != 0) {
            dirty |= 805306368;
        } else if ((i4 & 805306368) == 0) {
            dirty |= startRestartGroup.c(f3) ? 536870912 : 268435456;
        }

        int dirty1;
        // z2 is the eleventh argument and does not fit in dirty, so its pair sits at the bottom of
        // a second word, dirty1.
        if ((i6 & 1024) != 0) {
            dirty1 = 6;
        } else if ((i5 & 6) == 0) {
            dirty1 = i5 | (startRestartGroup.b(z2) ? 4 : 2);
        } else {
            dirty1 = i5;
        }

        // The body runs when dirty masked with 306783379 differs from 306783378 or z2's pair is
        // not 2, subject to t. Otherwise O() runs and nothing is emitted.
        if (startRestartGroup.t(dirty & 1,
                (306783379 & dirty) != 306783378 || (dirty1 & 3) != 2)) {

            // Defaults are applied only after the skip test. For example, i6 = 8 makes f 8, and i6
            // = 256 forces z to false through the && form.
            modifier = (i6 & 1) != 0 ? androidx.compose.ui.d_2.a_2.a : modifier;
            f = (i6 & 8) != 0 ? 8 : f;
            f2 = (i6 & 16) != 0 ? 8 : f2;
            j = (i6 & 32) != 0 ? AppColors.primary : j;
            j2 = (i6 & 64) != 0 ? AppColors.secondary : j2;
            i3 = (i6 & 128) != 0 ? 300 : i3;
            z = (i6 & 256) == 0 && z;
            f3 = (i6 & 512) != 0 ? 0 : f3;
            z2 = (i6 & 1024) == 0 && z2;

            RowMeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(f2), Alignment.Companion.CenterVertically, startRestartGroup, 48);
            int hashCode = Long.hashCode(startRestartGroup.o());
            CompositionContext compositionContext = startRestartGroup.q();
            androidx.compose.ui.d_2 materializedModifier = ComposedModifierKt.c(startRestartGroup, modifier);

            ComposeUiNode.O.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.b;

            // A null applier stops composition through invalidApplier before any node is created
            // or reused.
            if (startRestartGroup.l() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }

            startRestartGroup.J();

            if (startRestartGroup.h()) {
                startRestartGroup.N(constructor);
            } else {
                startRestartGroup.r();
            }

            ComposerSetters.set(startRestartGroup, rowMeasurePolicy, ComposeUiNode.Companion.g);
            ComposerSetters.set(startRestartGroup, compositionContext, ComposeUiNode.Companion.f);
            ComposerSetters.set(startRestartGroup, hashCode, ComposeUiNode.Companion.j);
            ComposerSetters.init(startRestartGroup, ComposeUiNode.Companion.k);
            ComposerSetters.set(startRestartGroup, materializedModifier, ComposeUiNode.Companion.d);

            startRestartGroup.Y(-2141973279);

            int i8 = 0;

            // With i = 5 and i2 = 2, z true highlights indices 0, 1 and 2, while z false
            // highlights only index 2. If i2 is at least i, z true highlights every box.
            while (i8 < i) {

                // With z set, every indicator up to the selected one is highlighted
                boolean z5 = z ? i8 <= i2 : i8 == i2;

                float targetValue = f;
                if (z5) {
                    // Highlighted boxes grow by half, so the default f of 8 targets 12.
                    targetValue = f * 1.5f;
                }

                // Size and colour use tween specs built from the same i3, which defaults to 300.
                ComposeState sizeState = androidx.compose.animation.core.a_2.a(
                        targetValue,
                        AnimationSpecs.tween(i3, 0, null, 6),
                        "indicatorSize",
                        startRestartGroup, 384, 8);

                long targetColor = z5 ? j : j2;

                ComposeState composeState = androidx.compose.animation.f_2.a(
                        targetColor,
                        AnimationSpecs.tween(i3, 0, null, 6),
                        startRestartGroup, 384, 8);

                androidx.compose.ui.d_2 modifier3 = PaddingModifiers.symmetricPaddingDefault(androidx.compose.ui.d_2.a_2.a, f3, 0, 2);
                // The size is read from the animated state on each composition, and the f3 padding
                // is applied before it.
                androidx.compose.ui.d_2 modifier4 = SizeModifiers.size(modifier3, ((Float) sizeState.getValue()).floatValue());

                androidx.compose.ui.d_2 modifier5;

                if (z2) {

                    startRestartGroup.Y(-1975824835);

                    boolean changed = startRestartGroup.X(composeState);
                    Object rememberedValue = startRestartGroup.D();

                    // The draw lambda is rebuilt only when composeState reports a change or
                    // nothing is stored yet; otherwise the remembered instance is reused.
                    if (changed || rememberedValue == androidx.compose.runtime.a_2.a_3.a) {
                        DispatchLambda lambda = new DispatchLambda(composeState, 0);
                        startRestartGroup.u(lambda);
                        rememberedValue = lambda;
                    }

                    modifier5 = DrawModifiers.drawBehind(modifier4, (Function1) rememberedValue);

                    startRestartGroup.S();

                } else {

                    startRestartGroup.Y(-1975727898);
                    startRestartGroup.S();

                    // Without z2, the box gets fixed padding and then a background in the animated
                    // colour with shape h_2.a.
                    androidx.compose.ui.d_2 paddingModifier = ModifierPadding.padding(modifier4, Dimensions2.padding);
                    modifier5 = BackgroundModifiers.background(
                            paddingModifier,
                            ((ColorValue)composeState.getValue()).color,
                            androidx.compose.ui.graphics.h_2.a);
                }

                BoxKt.Box(modifier5, startRestartGroup, 0);

                i8++;
            }

            startRestartGroup.S();
            startRestartGroup.w();

        } else {
            startRestartGroup.O();
        }

        // The restart action captures the arguments after defaulting, together with the original
        // i4, i5 and i6, so a rerun repeats the same flag and default logic.
        androidx.compose.runtime.h_2 endRestartGroup = startRestartGroup.m();

        if (endRestartGroup != null) {
            endRestartGroup.d = new MetricsContent(
                    modifier, i, i2, f, f2, j,
                    j2, i3, z, f3, z2,
                    i4, i5, i6);
        }
    }
}
