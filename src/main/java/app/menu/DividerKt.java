/*
 * Draws a full-width horizontal line of height 1 in a given color. The line is either solid, as a
 * Spacer with a background, or dashed, through a remembered CanvasLineDrawer. Bit 1 of
 * defaultFlags selects the default color and bit 2 the default of not dashed. The changed bits and
 * the composer's comparisons decide whether the whole body can be skipped. The restart scope then
 * gets a DashedLineInvoker so that a later pass calls back with the same arguments.
 */
package app.menu;

import app.ui.compose3.SizeModifiers;
import app.ui.compose3.Spacer;

import app.callbacks2.BackgroundModifiers;
import app.callbacks2.ProgressIndicator;

import graphics.ColorValue;
import graphics.PlatformPathEffect;

import android.graphics.DashPathEffect;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class DividerKt {
    public static final void dashedDivider(long color, boolean dashed, @Nullable androidx.compose.runtime.Composer composer, final int changed, final int defaultFlags) {
        int dirty;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-1609603771);
        int colorDefault = defaultFlags & 1;
        // With a default color the composer is not asked, and bits 1 and 2 of dirty are both set
        // (6).
        if (colorDefault != 0) {
            dirty = changed | 6;
        } else {
            // A color reported different sets 4, an unchanged one sets 2; the caller's bits are
            // ORed in as well.
            dirty = (restartComposer.changed(color) ? 4 : 2) | changed;
        }
        int dashedDefault = defaultFlags & 2;
        if (dashedDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(dashed) ? 32 : 16;
        }
        // Worked case: changed 0 with color unchanged (2) and dashed unchanged (16) gives dirty
        // 18, and 18 & 19 is 18, so a skipping composer skips the body. A changed color (4) or bit
        // 0 set in changed breaks the match and the body runs.
        if ((dirty & 19) != 18 || !restartComposer.getSkipping()) {
            if (colorDefault != 0) {
                // Defaults are applied only after the skip test, so a skipped pass never touches
                // them; the default color is DEFAULT_COLOR at alpha 0.1.
                color = ColorValue.copyWithAlpha(ColorValue.DEFAULT_COLOR, 0.1f);
            }
            if (dashedDefault != 0) {
                dashed = false;
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion.a;
            if (dashed) {
                // Dashed line: drawn on a canvas with a dash path effect
                restartComposer.startReplaceGroup(1604239172);
                // Android's DashPathEffect reads the array as on/off lengths, here dashes of 20
                // and gaps of 20, with the pattern entered 10 units in.
                PlatformPathEffect pathEffect = new PlatformPathEffect(new DashPathEffect(new float[]{20.0f, 20.0f}, 10.0f));
                androidx.compose.ui.Modifier modifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 1);
                // The drawer is rebuilt when color was reported different (bits 1 to 3 equal 4) or
                // the composer reports a changed pathEffect instance; otherwise the remembered
                // drawer is reused.
                boolean inputsChanged = ((dirty & 14) == 4) | restartComposer.changedInstance(pathEffect);
                Object remembered = restartComposer.rememberedValue();
                if (inputsChanged || remembered == androidx.compose.runtime.Composer.Companion.a) {
                    remembered = new CanvasLineDrawer(color, pathEffect);
                    restartComposer.updateRememberedValue(remembered);
                }
                ProgressIndicator.draw(6, restartComposer, modifier, (Function1) remembered);
                restartComposer.endReplaceGroup();
            } else {
                // Each branch opens its own keyed replace group and closes it before the if/else
                // ends, so the two line kinds keep separate slots.
                restartComposer.startReplaceGroup(-640992449);
                Spacer.render(restartComposer, BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 1), color, androidx.compose.ui.graphics.h_2.a));
                restartComposer.endReplaceGroup();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // color and dashed are stored after defaults were applied, but defaultFlags is passed
            // too, so the rerun applies the same defaults again.
            scope.d = new DashedLineInvoker(changed, defaultFlags, color, dashed);
        }
    }
}
