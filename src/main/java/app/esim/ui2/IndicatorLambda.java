/*
 * Draws the given content inside a Surface whose size is limited using width and which is outlined
 * by a border of width 1 built from shape. The content is wrapped in an OnboardingComposeLambda
 * and passed through ComposableLambdaFactory.rememberLambda under a fixed key before reaching
 * Surface.
 */
package app.esim.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.callbacks2.BorderStroke;

import graphics.BrushFactory;
import graphics.ContentAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdaFactory;

import app.ui.compose3.SizeModifiers;

import material.Surfaces;

import app.ui.onboarding.OnboardingComposeLambda;

import app.esim.theme.AppColors;

public final class IndicatorLambda implements Function2 {
    public final float width;
    public final BrushFactory shape;
    public final ContentAlignment colors;
    public final ComposableLambdaImpl content;

    public IndicatorLambda(float width, BrushFactory shape, ContentAlignment colors, ComposableLambdaImpl content) {
        this.width = width;
        this.shape = shape;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int it) {
        Composer composer = $composer;
        // Skipping is only possible when the low two bits of it equal 2; for example it = 2 gives
        // (2 & 3) != 2 as false, so shouldExecute may return false and the whole group is skipped.
        if (!composer.shouldExecute((it & 3) != 2, it & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        Modifier sizedModifier = SizeModifiers.sizeIn(Modifier.Companion.a, 0.0f, this.width, 1);
        // The background is a fixed theme color, not one of the captured fields.
        long backgroundColor = AppColors.background;
        Surfaces.Surface(sizedModifier, this.colors, backgroundColor, 0L, 6, 50, new BorderStroke(1, this.shape), ComposableLambdaFactory.rememberLambda(1967587425, new OnboardingComposeLambda(this.content, 1), composer), composer, 12804480, 8);
    }
}
